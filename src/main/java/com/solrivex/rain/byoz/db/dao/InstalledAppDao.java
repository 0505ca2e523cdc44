/*
 * Maps InstalledApp to INSTALLED_APP, a table of an id key and two TEXT columns, the app name and
 * the package name. EntityDao does all reads and writes.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * DAO for table INSTALLED_APP; columns as in its Properties.
 */
public class InstalledAppDao extends EntityDao<InstalledApp> {

    public static final String TABLENAME = "INSTALLED_APP";

    /**
     * Properties of entity {@link InstalledApp}.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        /**
         * The Java names appName and packageName match InstalledApp's private fields, which
         * EntityDao reaches reflectively rather than through the setters.
         */
        public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public InstalledAppDao(DaoConfig config) {
        super(config);
    }

    public InstalledAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Repeating this with ifNotExists true does nothing.
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this fails on an absent table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

}
