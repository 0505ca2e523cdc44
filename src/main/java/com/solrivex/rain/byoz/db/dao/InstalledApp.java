package com.solrivex.rain.byoz.db.dao;

/**
 * A package the box screen found installed.
 */
public class InstalledApp {

    private Long id;
    private String appName;
    private String packageName;

    public InstalledApp() {
    }

    public InstalledApp(Long id, String appName, String packageName) {
        this.id = id;
        this.appName = appName;
        this.packageName = packageName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
