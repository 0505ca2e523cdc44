package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link MyDownloadInfo}.
 */
public class MyDownloadInfoDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
    public static final Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
    public static final Property Url = new Property(3, String.class, "url", false, "URL");
    public static final Property Path = new Property(4, String.class, "path", false, "PATH");
    public static final Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
    public static final Property Total = new Property(6, Long.class, "total", false, "TOTAL");
    public static final Property Completed = new Property(7, Long.class, "completed", false, "COMPLETED");

}
