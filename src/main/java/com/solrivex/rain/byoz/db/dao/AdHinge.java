package com.solrivex.rain.byoz.db.dao;

/**
 * Rotation pointer of one ad type and category: the ad shown last.
 */
public class AdHinge {

    private Long id;
    private Integer adType;
    private Integer category;
    private Integer adId;

    public AdHinge() {
    }

    public AdHinge(Long id, Integer adType, Integer category, Integer adId) {
        this.id = id;
        this.adType = adType;
        this.category = category;
        this.adId = adId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

}
