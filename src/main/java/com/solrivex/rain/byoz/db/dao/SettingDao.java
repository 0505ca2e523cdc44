/*
 * Maps Setting to the SETTING table for greenDAO: six columns keyed by _id, with AD_TYPE telling
 * which ad type a row belongs to. Static helpers create the table from the Properties list and
 * drop it by name.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table SETTING; columns as in its Properties.
 */
public class SettingDao extends EntityDao<Setting> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity {@link Setting}.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public static final Property ResourcesAddr = new Property(2, String.class, "resourcesAddr", false, "RESOURCES_ADDR");
        public static final Property CacheExpires = new Property(3, String.class, "cacheExpires", false, "CACHE_EXPIRES");
        /**
         * Stored as an Integer, while CACHE_EXPIRES, also a duration, is kept as text.
         */
        public static final Property PushMinimumInterval = new Property(4, Integer.class, "pushMinimumInterval", false, "PUSH_MINIMUM_INTERVAL");
        public static final Property PushTimePeriod = new Property(5, String.class, "pushTimePeriod", false, "PUSH_TIME_PERIOD");
    }

    public SettingDao(DaoConfig config) {
        super(config);
    }

    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * EntityDao builds the CREATE statement from the Properties list; pass ifNotExists true when
     * the table may already exist.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this fails on a missing table; the name is quoted in single quotes.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
