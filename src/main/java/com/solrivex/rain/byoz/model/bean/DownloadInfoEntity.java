/*
 * Serializable record of one APK download: the ad and ad type it came from, the source url, the
 * local file path, the app name and two progress counts. total and completed are boxed Longs, so a
 * fraction such as completed 512 of total 2048, a quarter, needs checks for null and for a zero
 * total before dividing.
 */
package com.solrivex.rain.byoz.model.bean;

import java.io.Serializable;

/**
 * A recorded APK download (bean form of MyDownloadInfo).
 */
public class DownloadInfoEntity implements Serializable {

    /**
     * Keep fixed so stored or passed records still deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer adId;
    private Integer adType;
    private String url;
    private String path;
    private String appName;
    private Long total;
    private Long completed;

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
