package com.solrivex.rain.byoz.db.dao;

/**
 * An APK download that has not finished. Read and written by EntityDao through its fields.
 */
public class MyDownloadInfo {

    /**
     * There are no accessors. EntityDao reaches these by name, so a rename must follow
     * MyDownloadInfoDao.Properties.
     */
    private Long id;
    private Integer adId;
    private Integer adType;
    private String url;
    private String path;
    private String appName;
    private Long total;
    private Long completed;

}
