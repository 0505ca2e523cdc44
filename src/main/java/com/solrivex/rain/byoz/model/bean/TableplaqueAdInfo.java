/*
 * Adds a show time, a show style and the image name to AdInfo for interstitials; all stay null
 * until set.
 */
package com.solrivex.rain.byoz.model.bean;

/**
 * Interstitial ad, type 3.
 */
public class TableplaqueAdInfo extends AdInfo {

    private static final long serialVersionUID = 1L;

    private Integer showTime;
    private Integer showStyle;
    /**
     * AdView appends this to the type-3 setting's resourcesAddr when it is relative, and uses it
     * as is when it starts with http.
     */
    private String tablePlaqueImg;

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public Integer getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
    }

    public String getTablePlaqueImg() {
        return tablePlaqueImg;
    }

    public void setTablePlaqueImg(String tablePlaqueImg) {
        this.tablePlaqueImg = tablePlaqueImg;
    }
}
