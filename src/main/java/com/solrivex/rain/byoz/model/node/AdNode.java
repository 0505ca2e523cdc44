package com.solrivex.rain.byoz.model.node;

import com.solrivex.rain.byoz.model.bean.AdInfo;

import java.util.List;

/**
 * The "ad" node of a request or reply: ad type, category, ad id, show style, the action of an
 * action report, and the ad list of a reply.
 */
public class AdNode<T extends AdInfo> {

    /**
     * Every field is boxed, so anything never set reads back null and can be left out of the
     * request.
     */
    private Integer adType;
    private Integer category;
    private Integer adId;
    private Integer showStyle;
    private Integer action;
    private List<T> adList;

    public Integer getAdType() {
        return adType;
    }

    /**
     * Takes an int, so once set the value is never null.
     */
    public void setAdType(int adType) {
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

    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * Write-only here. It is read only when the node is serialized.
     */
    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    /**
     * This may be null in requests and in replies that carry no ads.
     */
    public List<T> getAdList() {
        return adList;
    }

    public void setAdList(List<T> adList) {
        this.adList = adList;
    }
}
