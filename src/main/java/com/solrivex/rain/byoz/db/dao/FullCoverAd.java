package com.solrivex.rain.byoz.db.dao;

/**
 * Cached full-cover ad. Read and written by EntityDao through its fields.
 */
public class FullCoverAd extends AdRow {

    /**
     * Added to the fields inherited from AdRow, which EntityDao finds by walking up the
     * superclasses.
     */
    private Integer showTime;

}
