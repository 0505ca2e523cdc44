/*
 * Maps AppendData key and value pairs to the APPEND_DATA table, with static helpers to create and
 * drop it.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table APPEND_DATA; columns as in its Properties.
 */
public class AppendDataDao extends EntityDao<AppendData> {

    public static final String TABLENAME = "APPEND_DATA";

    /**
     * Properties of entity {@link AppendData}.
     */
    public static class Properties {
        /**
         * The primary key column is _id; the Key and Value properties follow at ordinals 1 and 2
         * as text.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Key = new Property(1, String.class, "key", false, "KEY");
        public static final Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public AppendDataDao(DaoConfig config) {
        super(config);
    }

    public AppendDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example dropTable(db, true) runs DROP TABLE IF EXISTS 'APPEND_DATA', which does
        // nothing when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
