package com.solrivex.rain.byoz.db.dao;

/**
 * An action report (3 show, 4 click, 7 install).
 */
public class ActionInfo {

    private Long id;
    private Integer adId;
    private Integer adType;
    private Integer action;
    private Long time;

    public ActionInfo() {
    }

    public ActionInfo(Long id, Integer adId, Integer adType, Integer action, Long time) {
        this.id = id;
        this.adId = adId;
        this.adType = adType;
        this.action = action;
        this.time = time;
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

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
