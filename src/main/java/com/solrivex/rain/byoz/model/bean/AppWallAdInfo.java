/*
 * Adds category and hasBoundAd to AdInfo for app-wall ads; both are boxed Integers and stay null
 * until set.
 */
package com.solrivex.rain.byoz.model.bean;

/**
 * App-wall and box ad, type 5.
 */
public class AppWallAdInfo extends AdInfo {

    /**
     * Keep this fixed, as in AdInfo, or serialized copies stop loading.
     */
    private static final long serialVersionUID = 1L;

    private Integer category;
    private Integer hasBoundAd;

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getHasBoundAd() {
        return hasBoundAd;
    }

    public void setHasBoundAd(Integer hasBoundAd) {
        this.hasBoundAd = hasBoundAd;
    }
}
