package com.solrivex.rain.byoz.db.dao;

/**
 * An action report that could not be sent. Read and written by EntityDao through its fields.
 */
public class FailureActionInfo {

    /**
     * Each field name must equal the third argument of the matching FailureActionInfoDao property.
     */
    private Long id;
    private Integer adId;
    private Integer adType;
    private Integer action;
    private Long time;

}
