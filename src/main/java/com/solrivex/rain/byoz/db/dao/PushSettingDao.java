/*
 * Maps the PUSH_SETTING table for greenDAO with three columns: row id, last show time and push
 * count. Static helpers create the table from the Properties list and drop it, and both
 * constructors pass the config, and the session if given, on to EntityDao.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table PUSH_SETTING; columns as in its Properties.
 */
public class PushSettingDao extends EntityDao<PushSetting> {

    public static final String TABLENAME = "PUSH_SETTING";

    /**
     * Properties of entity {@link PushSetting}.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes this the primary key, stored in the _id column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
        public static final Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");
    }

    public PushSettingDao(DaoConfig config) {
        super(config);
    }

    public PushSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; the table name is
        // quoted in single quotes.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
