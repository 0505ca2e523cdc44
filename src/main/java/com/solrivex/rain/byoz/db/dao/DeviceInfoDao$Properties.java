package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link DeviceInfo}.
 */
public class DeviceInfoDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AppKey = new Property(1, String.class, "appKey", false, "APP_KEY");

}
