package com.solrivex.rain.byoz.model.node;

/**
 * Settings block of a reply (network form of the Setting table): the resource base address,
 * the cache lifetime in seconds, the push interval in seconds and the push period such as "8-22".
 */
public class SettingNode {

    /**
     * There are no setters. The reply parser fills these fields directly.
     */
    private String resourcesAddr;
    private String cacheExpires;
    private Integer pushMinimumInterval;
    /**
     * Text such as "8-22", so it must be split and parsed before comparing with the hour.
     */
    private String pushTimePeriod;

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
