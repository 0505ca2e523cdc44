package com.solrivex.rain.byoz.db.dao;

/**
 * The app key given to init, one row.
 */
public class DeviceInfo {

    private Long id;
    private String appKey;

    public DeviceInfo() {
    }

    public DeviceInfo(Long id, String appKey) {
        this.id = id;
        this.appKey = appKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

}
