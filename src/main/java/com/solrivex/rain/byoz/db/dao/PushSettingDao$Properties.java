package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link PushSetting}.
 */
public class PushSettingDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
    public static final Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");

}
