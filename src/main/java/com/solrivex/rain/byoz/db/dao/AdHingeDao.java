package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table AD_HINGE; columns as in AdHingeDao$Properties.
 */
public class AdHingeDao extends EntityDao<AdHinge> {

    public static final String TABLENAME = "AD_HINGE";

    public AdHingeDao(DaoConfig config) {
        super(config);
    }

    public AdHingeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, AdHingeDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
