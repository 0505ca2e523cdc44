/*
 * Maps FailureActionInfo rows to FAILURE_ACTION_INFO: an id key, three Integer columns and a Long
 * time, all of which createTable stores as INTEGER. EntityDao does the binding and reading.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table FAILURE_ACTION_INFO; columns as in its Properties.
 */
public class FailureActionInfoDao extends EntityDao<FailureActionInfo> {

    public static final String TABLENAME = "FAILURE_ACTION_INFO";

    /**
     * Properties of entity {@link FailureActionInfo}.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer fields are read back with getInt and Long ones with getLong, following the
         * entity's own field types.
         */
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Action = new Property(3, Integer.class, "action", false, "ACTION");
        /**
         * time is a Long field, so a value beyond int range survives the round trip.
         */
        public static final Property Time = new Property(4, Long.class, "time", false, "TIME");
    }

    public FailureActionInfoDao(DaoConfig config) {
        super(config);
    }

    public FailureActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    /**
     * IF EXISTS is added only when ifExists is true.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
