/*
 * Maps CustomAd entities to the CUSTOM_AD table. The nested Properties class lists its 21 columns,
 * EntityDao does all binding and reading, and the two static methods create or drop the table.
 * createTable has to have run before any DAO query touches CUSTOM_AD.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table CUSTOM_AD; columns as in its Properties.
 */
public class CustomAdDao extends EntityDao<CustomAd> {

    /**
     * Quoted into both the CREATE and the DROP statement.
     */
    public static final String TABLENAME = "CUSTOM_AD";

    /**
     * Properties of entity {@link CustomAd}.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, type, Java field name, primary-key flag and column name. Ordinal
         * 0 maps the key to the _id column, and its Long type makes createTable declare it INTEGER
         * PRIMARY KEY, so an insert with a null id gets a new row id from SQLite.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Expires = new Property(1, Long.class, "expires", false, "EXPIRES");
        public static final Property Kind = new Property(2, Integer.class, "kind", false, "KIND");
        public static final Property Url = new Property(3, String.class, "url", false, "URL");
        public static final Property Recommend = new Property(4, String.class, "recommend", false, "RECOMMEND");
        public static final Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
        public static final Property Intro = new Property(7, String.class, "intro", false, "INTRO");
        public static final Property AppSize = new Property(8, String.class, "appSize", false, "APP_SIZE");
        public static final Property AppVersion = new Property(9, String.class, "appVersion", false, "APP_VERSION");
        public static final Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public static final Property Printscreen = new Property(11, String.class, "printscreen", false, "PRINTSCREEN");
        public static final Property G2Switches = new Property(12, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(13, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(14, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property ShowPeriod = new Property(15, String.class, "showPeriod", false, "SHOW_PERIOD");
        /**
         * Only CUSTOM_AD among the ad tables has DIY_IMG, at 16, and it puts IS_DELETE right after
         * it. That places CONTEXT_CODE and NAMESPACE two positions later than in the other ad
         * tables, and AD_ID at 20 instead of 19.
         */
        public static final Property DiyImg = new Property(16, String.class, "diyImg", false, "DIY_IMG");
        public static final Property IsDelete = new Property(17, Integer.class, "isDelete", false, "IS_DELETE");
        public static final Property ContextCode = new Property(18, String.class, "contextCode", false, "CONTEXT_CODE");
        public static final Property Namespace = new Property(19, String.class, "namespace", false, "NAMESPACE");
        public static final Property AdId = new Property(20, Integer.class, "adId", false, "AD_ID");
    }

    public CustomAdDao(DaoConfig config) {
        super(config);
    }

    public CustomAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this runs DROP TABLE 'CUSTOM_AD', which SQLite rejects when the
        // table is absent; true adds IF EXISTS and makes that case do nothing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
