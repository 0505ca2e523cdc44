package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table APPEND_DATA; columns as in AppendDataDao$Properties.
 */
public class AppendDataDao extends EntityDao<AppendData> {

    public static final String TABLENAME = "APPEND_DATA";

    public AppendDataDao(DaoConfig config) {
        super(config);
    }

    public AppendDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, AppendDataDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
