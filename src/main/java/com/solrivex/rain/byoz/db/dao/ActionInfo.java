package com.solrivex.rain.byoz.db.dao;

/**
 * An action report (3 show, 4 click, 7 install). Read and written by EntityDao through its fields.
 */
public class ActionInfo {

    /**
     * Field names match the property names in ActionInfoDao.Properties.
     */
    private Long id;
    private Integer adId;
    private Integer adType;
    private Integer action;
    private Long time;

}
