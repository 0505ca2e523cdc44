package com.solrivex.rain.byoz.model.node;

import com.solrivex.rain.byoz.model.bean.AdInfo;

/**
 * Root of the request and reply document: the ad node and, in a reply, the settings.
 */
public class RootNode<T extends AdInfo> {

    private AdNode<T> ad;
    /**
     * This is null in requests. Only replies fill it.
     */
    private SettingNode setting;

    public AdNode<T> getAd() {
        return ad;
    }

    public void setAd(AdNode<T> ad) {
        this.ad = ad;
    }

    public SettingNode getSetting() {
        return setting;
    }

    public void setSetting(SettingNode setting) {
        this.setting = setting;
    }
}
