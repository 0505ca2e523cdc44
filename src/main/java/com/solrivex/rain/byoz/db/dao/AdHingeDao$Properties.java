package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link AdHinge}.
 */
public class AdHingeDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
    public static final Property Category = new Property(2, Integer.class, "category", false, "CATEGORY");
    public static final Property AdId = new Property(3, Integer.class, "adId", false, "AD_ID");

}
