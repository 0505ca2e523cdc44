package com.solrivex.rain.byoz.db.dao;

/**
 * Information on an app.
 */
public class AppInfo {

    private Long id;
    private String packageName;
    private String appName;
    private String appVersion;

    public AppInfo() {
    }

    public AppInfo(Long id, String packageName, String appName, String appVersion) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

}
