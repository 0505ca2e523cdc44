package com.solrivex.rain.byoz.db.dao;

/**
 * Cached full-screen ad. Read and written by EntityDao through its fields.
 */
public class FullScreenAd extends AdRow {

    /**
     * Declared on this class. All other columns resolve to fields inherited from AdRow.
     */
    private String fullScreenImg;
    private Integer showTime;

}
