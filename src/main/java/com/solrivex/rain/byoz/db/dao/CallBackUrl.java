/*
 * Plain bean for a callback address linked to an ad id and ad type, with a getter and setter for
 * each of its four fields.
 */
package com.solrivex.rain.byoz.db.dao;

/**
 * A callback address recorded for an ad.
 */
public class CallBackUrl {

    private Long id;
    private Integer adId;
    private Integer adType;
    private String callbackurl;

    /**
     * Leaves every field null, as the boxed types allow.
     */
    public CallBackUrl() {
    }

    /**
     * Sets all four fields in one call; id may be passed as null.
     */
    public CallBackUrl(Long id, Integer adId, Integer adType, String callbackurl) {
        this.id = id;
        this.adId = adId;
        this.adType = adType;
        this.callbackurl = callbackurl;
    }

    public Long getId() {
        return id;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getAdType() {
        return adType;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

}
