package com.solrivex.rain.byoz.db.dao;

/**
 * Cached banner ad. Read and written by EntityDao through its fields.
 */
public class BannerAd extends AdRow {

    /**
     * These follow the AdRow columns at ordinals 20 and 21.
     */
    private String bannerImg;
    private Integer showTime;

}
