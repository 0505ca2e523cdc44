/*
 * Maps DeviceInfo to the two-column DEVICE_INFO table, an id key and a TEXT app key. EntityDao
 * does the reading and writing, and static helpers create or drop the table.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table DEVICE_INFO; columns as in its Properties.
 */
public class DeviceInfoDao extends EntityDao<DeviceInfo> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity {@link DeviceInfo}.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java name appKey must match the DeviceInfo field that EntityDao looks up.
         */
        public static final Property AppKey = new Property(1, String.class, "appKey", false, "APP_KEY");
    }

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, IF EXISTS is left out, so dropping an absent table fails.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
