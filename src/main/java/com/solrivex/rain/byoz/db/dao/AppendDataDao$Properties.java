package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link AppendData}.
 */
public class AppendDataDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Key = new Property(1, String.class, "key", false, "KEY");
    public static final Property Value = new Property(2, String.class, "value", false, "VALUE");

}
