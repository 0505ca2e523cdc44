/*
 * Maps AdHinge to the AD_HINGE table through the Properties constants, with static helpers that
 * create or drop the table on a given SQLiteDatabase.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table AD_HINGE; columns as in its Properties.
 */
public class AdHingeDao extends EntityDao<AdHinge> {

    public static final String TABLENAME = "AD_HINGE";

    /**
     * Properties of entity {@link AdHinge}.
     */
    public static class Properties {
        /**
         * Only Id is a primary key and its column is _id; every other column is the field name
         * upper-cased with an underscore before each capital, so adType becomes AD_TYPE.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Category = new Property(2, Integer.class, "category", false, "CATEGORY");
        public static final Property AdId = new Property(3, Integer.class, "adId", false, "AD_ID");
    }

    public AdHingeDao(DaoConfig config) {
        super(config);
    }

    public AdHingeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // An ifExists of false gives plain DROP TABLE 'AD_HINGE', which fails if the table is
        // absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
