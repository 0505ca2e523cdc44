package com.solrivex.rain.byoz.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity {@link AppInfo}.
 */
public class AppInfoDao$Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    public static final Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
    public static final Property AppVersion = new Property(3, String.class, "appVersion", false, "APP_VERSION");

}
