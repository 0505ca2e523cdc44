package com.solrivex.rain.byoz.db.dao;

import com.solrivex.rain.byoz.support.de.greenrobot.dao.f;

/**
 * Properties of entity CallBackUrl.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CallBackUrlDao$Properties {
    /**
     * The first argument is the column ordinal and must match the offset used in CallBackUrlDao;
     * only Id is flagged as the primary key.
     */
    public final static f Id = new f(0, Long.class, "id", true, "_id");
    /**
     * The last argument is the database column name, which differs from the Java property name
     * passed before it.
     */
    public final static f AdId = new f(1, Integer.class, "adId", false, "AD_ID");
    public final static f AdType = new f(2, Integer.class, "adType", false, "AD_TYPE");
    public final static f Callbackurl = new f(3, String.class, "callbackurl", false, "CALLBACKURL");
}
