/*
 * Adds a full-screen image and a show time to AdInfo; both stay null until set, so readers must
 * handle null.
 */
package com.solrivex.rain.byoz.model.bean;

/**
 * Full-screen and splash ad, type 6.
 */
public class FullScreenAdInfo extends AdInfo {

    /**
     * Keep fixed so serialized copies still load.
     */
    private static final long serialVersionUID = 1L;

    private String fullScreenImg;
    private Integer showTime;

    public String getFullScreenImg() {
        return fullScreenImg;
    }

    public void setFullScreenImg(String fullScreenImg) {
        this.fullScreenImg = fullScreenImg;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }
}
