package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link ActionInfo}.
 */
public class ActionInfoDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
    public static final Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
    public static final Property Action = new Property(3, Integer.class, "action", false, "ACTION");
    public static final Property Time = new Property(4, Long.class, "time", false, "TIME");

}
