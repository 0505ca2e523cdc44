/*
 * Maps MyDownloadInfo to MY_DOWNLOAD_INFO: an id key, an Integer ad id and type, a String url,
 * path and app name, and Long total and completed counts. EntityDao handles them, and the static
 * helpers create or drop the table.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table MY_DOWNLOAD_INFO; columns as in its Properties.
 */
public class MyDownloadInfoDao extends EntityDao<MyDownloadInfo> {

    public static final String TABLENAME = "MY_DOWNLOAD_INFO";

    /**
     * Properties of entity {@link MyDownloadInfo}.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * PATH is TEXT; a null path binds as NULL and reads back as null.
         */
        public static final Property Path = new Property(4, String.class, "path", false, "PATH");
        public static final Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
        /**
         * TOTAL and COMPLETED are INTEGER columns read with getLong, since the entity declares
         * them Long, so sizes beyond int range are kept.
         */
        public static final Property Total = new Property(6, Long.class, "total", false, "TOTAL");
        public static final Property Completed = new Property(7, Long.class, "completed", false, "COMPLETED");
    }

    public MyDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public MyDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The column order follows the ordinals, not the entity's field order.
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
