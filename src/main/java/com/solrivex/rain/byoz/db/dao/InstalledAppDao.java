package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table INSTALLED_APP; columns as in InstalledAppDao$Properties.
 */
public class InstalledAppDao extends EntityDao<InstalledApp> {

    public static final String TABLENAME = "INSTALLED_APP";

    public InstalledAppDao(DaoConfig config) {
        super(config);
    }

    public InstalledAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, InstalledAppDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
