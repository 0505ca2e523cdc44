package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FULL_COVER_AD; columns as in FullCoverAdDao$Properties.
 */
public class FullCoverAdDao extends EntityDao<FullCoverAd> {

    public static final String TABLENAME = "FULL_COVER_AD";

    public FullCoverAdDao(DaoConfig config) {
        super(config);
    }

    public FullCoverAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, FullCoverAdDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
