/*
 * Adds a banner image and a show time to AdInfo; both stay null until set, so readers must handle
 * null.
 */
package com.solrivex.rain.byoz.model.bean;

/**
 * Banner ad, type 2.
 */
public class BannerAdInfo extends AdInfo {

    /**
     * Keep fixed so serialized banners still load.
     */
    private static final long serialVersionUID = 1L;

    private String bannerImg;
    private Integer showTime;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }
}
