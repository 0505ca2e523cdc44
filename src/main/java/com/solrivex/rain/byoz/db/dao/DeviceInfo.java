package com.solrivex.rain.byoz.db.dao;

/**
 * The app key given to init, one row.
 */
public class DeviceInfo {

    private Long id;
    private String appKey;

    /**
     * Lets EntityDao build the object by reflection when reading rows.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(Long id, String appKey) {
        this.id = id;
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

}
