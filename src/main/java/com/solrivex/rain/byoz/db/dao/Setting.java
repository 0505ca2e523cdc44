/*
 * Holds one SETTING row as plain fields that only the full constructor sets; getters return the
 * resource base address, the cache lifetime, the push interval and the push period, while id and
 * adType have no getter.
 */
package com.solrivex.rain.byoz.db.dao;

/**
 * Server settings of one ad type, from the reply's setting node.
 */
public class Setting {

    private Long id;
    private Integer adType;
    private String resourcesAddr;
    private String cacheExpires;
    private Integer pushMinimumInterval;
    private String pushTimePeriod;

    public Setting() {
    }

    /**
     * The argument order matches the column ordinals 0 to 5 in SettingDao.Properties.
     */
    public Setting(Long id, Integer adType, String resourcesAddr, String cacheExpires, Integer pushMinimumInterval, String pushTimePeriod) {
        this.id = id;
        this.adType = adType;
        this.resourcesAddr = resourcesAddr;
        this.cacheExpires = cacheExpires;
        this.pushMinimumInterval = pushMinimumInterval;
        this.pushTimePeriod = pushTimePeriod;
    }

    public String getResourcesAddr() {
        return resourcesAddr;
    }

    public String getCacheExpires() {
        return cacheExpires;
    }

    public Integer getPushMinimumInterval() {
        return pushMinimumInterval;
    }

    public String getPushTimePeriod() {
        return pushTimePeriod;
    }

}
