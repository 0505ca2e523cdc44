package com.solrivex.rain.byoz.db.dao;

/**
 * Cached app-wall ad. Read and written by EntityDao through its fields.
 */
public class AppWallAd extends AdRow {

    /**
     * This is null when neither the ad nor the request carried a category.
     */
    private Integer category;
    private Integer hasBoundAd;

}
