package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table MY_DOWNLOAD_INFO; columns as in MyDownloadInfoDao$Properties.
 */
public class MyDownloadInfoDao extends EntityDao<MyDownloadInfo> {

    public static final String TABLENAME = "MY_DOWNLOAD_INFO";

    public MyDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public MyDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, MyDownloadInfoDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
