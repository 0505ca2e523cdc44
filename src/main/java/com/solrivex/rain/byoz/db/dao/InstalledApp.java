/*
 * Holds one installed package's row: an id, an app name and a package name, with a getter for the
 * package and setters for both names.
 */
package com.solrivex.rain.byoz.db.dao;

/**
 * A package the box screen found installed.
 */
public class InstalledApp {

    private Long id;
    private String appName;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
