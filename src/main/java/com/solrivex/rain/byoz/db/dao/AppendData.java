package com.solrivex.rain.byoz.db.dao;

/**
 * Extra request data stored as key and value. Read and written by EntityDao through its fields.
 */
public class AppendData {

    /**
     * Field names match the property names in AppendDataDao.Properties.
     */
    private Long id;
    private String key;
    private String value;

}
