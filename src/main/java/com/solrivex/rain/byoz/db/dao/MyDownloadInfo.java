package com.solrivex.rain.byoz.db.dao;

/**
 * An APK download that has not finished.
 */
public class MyDownloadInfo {

    private Long id;
    private Integer adId;
    private Integer adType;
    private String url;
    private String path;
    private String appName;
    private Long total;
    private Long completed;

    public MyDownloadInfo() {
    }

    public MyDownloadInfo(Long id, Integer adId, Integer adType, String url, String path, String appName, Long total, Long completed) {
        this.id = id;
        this.adId = adId;
        this.adType = adType;
        this.url = url;
        this.path = path;
        this.appName = appName;
        this.total = total;
        this.completed = completed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getCompleted() {
        return completed;
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

}
