package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table APP_WALL_AD; columns as in AppWallAdDao$Properties.
 */
public class AppWallAdDao extends EntityDao<AppWallAd> {

    public static final String TABLENAME = "APP_WALL_AD";

    public AppWallAdDao(DaoConfig config) {
        super(config);
    }

    public AppWallAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, AppWallAdDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
