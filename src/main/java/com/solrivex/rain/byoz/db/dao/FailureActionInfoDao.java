package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FAILURE_ACTION_INFO; columns as in FailureActionInfoDao$Properties.
 */
public class FailureActionInfoDao extends EntityDao<FailureActionInfo> {

    public static final String TABLENAME = "FAILURE_ACTION_INFO";

    public FailureActionInfoDao(DaoConfig config) {
        super(config);
    }

    public FailureActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, FailureActionInfoDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
