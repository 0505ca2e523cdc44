package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table PUSH_SETTING; columns as in PushSettingDao$Properties.
 */
public class PushSettingDao extends EntityDao<PushSetting> {

    public static final String TABLENAME = "PUSH_SETTING";

    public PushSettingDao(DaoConfig config) {
        super(config);
    }

    public PushSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, PushSettingDao$Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
