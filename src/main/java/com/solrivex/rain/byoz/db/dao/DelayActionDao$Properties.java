package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link DelayAction}.
 */
public class DelayActionDao$Properties {

    /**
     * The first argument is the column index used in bindValues and readEntity, starting at 0;
     * false marks that none of these columns is a primary key.
     */
    public static final Property Action = new Property(0, Integer.class, "action", false, "ACTION");
    public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
    public static final Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");

}
