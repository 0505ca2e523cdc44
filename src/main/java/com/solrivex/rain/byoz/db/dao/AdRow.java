package com.solrivex.rain.byoz.db.dao;

/**
 * The columns every cached ad table has (those of CoverAd); read and written by EntityDao
 * through its fields.
 */
public abstract class AdRow {

    /**
     * These columns take ordinals 0..19 in every ad table. Subclass columns follow from 20.
     */
    private Long id;
    private Long expires;
    private Integer kind;
    private String url;
    private String recommend;
    private String packageName;
    private String appName;
    private String intro;
    private String appSize;
    private String appVersion;
    private String icon;
    private String printscreen;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private String showPeriod;
    private String contextCode;
    private String namespace;
    /**
     * 1 marks the ad's package as installed.
     */
    private Integer isDelete;
    private Integer adId;

}
