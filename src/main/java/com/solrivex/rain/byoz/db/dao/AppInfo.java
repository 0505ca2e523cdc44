package com.solrivex.rain.byoz.db.dao;

/**
 * Information on an app. Read and written by EntityDao through its fields.
 */
public class AppInfo {

    /**
     * Field names match the property names in AppInfoDao.Properties.
     */
    private Long id;
    private String packageName;
    private String appName;
    private String appVersion;

}
