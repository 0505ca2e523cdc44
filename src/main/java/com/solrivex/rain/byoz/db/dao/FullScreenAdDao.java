package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FULL_SCREEN_AD; columns as in FullScreenAdDao$Properties.
 */
public class FullScreenAdDao extends EntityDao<FullScreenAd> {

    public static final String TABLENAME = "FULL_SCREEN_AD";

    public FullScreenAdDao(DaoConfig config) {
        super(config);
    }

    public FullScreenAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, FullScreenAdDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
