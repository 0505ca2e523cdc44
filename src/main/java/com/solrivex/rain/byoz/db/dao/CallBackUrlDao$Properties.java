package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CallBackUrl.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CallBackUrlDao$Properties {
    /**
     * The first argument is the column ordinal and must match the offset used in CallBackUrlDao;
     * only Id is flagged as the primary key.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * The last argument is the database column name, which differs from the Java property name
     * passed before it.
     */
    public final static Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
    public final static Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
    public final static Property Callbackurl = new Property(3, String.class, "callbackurl", false, "CALLBACKURL");
}
