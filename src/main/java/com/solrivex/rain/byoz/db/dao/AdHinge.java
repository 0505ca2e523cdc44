/*
 * Plain holder for one AD_HINGE row: the four-argument constructor sets every field, and adId is
 * the only field that can change afterwards, through setAdId.
 */
package com.solrivex.rain.byoz.db.dao;

/**
 * Rotation pointer of one ad type and category: the ad shown last.
 */
public class AdHinge {

    private Long id;
    private Integer adType;
    private Integer category;
    private Integer adId;

    /**
     * Leaves all four fields null.
     */
    public AdHinge() {
    }

    public AdHinge(Long id, Integer adType, Integer category, Integer adId) {
        this.id = id;
        this.adType = adType;
        this.category = category;
        this.adId = adId;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getCategory() {
        return category;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

}
