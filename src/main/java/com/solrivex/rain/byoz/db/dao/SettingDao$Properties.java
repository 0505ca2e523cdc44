package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link Setting}.
 */
public class SettingDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
    public static final Property ResourcesAddr = new Property(2, String.class, "resourcesAddr", false, "RESOURCES_ADDR");
    public static final Property CacheExpires = new Property(3, String.class, "cacheExpires", false, "CACHE_EXPIRES");
    public static final Property PushMinimumInterval = new Property(4, Integer.class, "pushMinimumInterval", false, "PUSH_MINIMUM_INTERVAL");
    public static final Property PushTimePeriod = new Property(5, String.class, "pushTimePeriod", false, "PUSH_TIME_PERIOD");

}
