package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table HOT_APP_AD_INFO; columns as in HotAppAdInfoDao$Properties.
 */
public class HotAppAdInfoDao extends EntityDao<HotAppAdInfo> {

    public static final String TABLENAME = "HOT_APP_AD_INFO";

    public HotAppAdInfoDao(DaoConfig config) {
        super(config);
    }

    public HotAppAdInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, HotAppAdInfoDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
