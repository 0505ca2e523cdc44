package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CREDITS_WALL_AD; columns as in CreditsWallAdDao$Properties.
 */
public class CreditsWallAdDao extends EntityDao<CreditsWallAd> {

    public static final String TABLENAME = "CREDITS_WALL_AD";

    public CreditsWallAdDao(DaoConfig config) {
        super(config);
    }

    public CreditsWallAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, CreditsWallAdDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
