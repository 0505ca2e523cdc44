/*
 * Builds and drops the SQLite tables for 21 greenDAO entity DAOs and hands out sessions that give
 * access to them. The constructor registers one DaoConfig per DAO class in the inherited
 * daoConfigMap, and each newSession call passes that map to a DaoSession, which makes its own
 * copies. OpenHelper ties the Android open/upgrade cycle to SCHEMA_VERSION and creates every table
 * on first open. DevOpenHelper answers any version change by dropping all tables and creating them
 * again, so stored rows do not survive an upgrade.
 */
package com.solrivex.rain.byoz.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version, so a file stored at version 5 and opened
     * by this code triggers onUpgrade(db, 5, 6).
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO runs its own CREATE statements, including any indexes it declares; with
        // ifNotExists false, a table that already exists makes execSQL throw.
        AppendDataDao.createTable(db, ifNotExists);
        DelayActionDao.createTable(db, ifNotExists);
        SettingDao.createTable(db, ifNotExists);
        InstalledAppDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        ActionInfoDao.createTable(db, ifNotExists);
        FailureActionInfoDao.createTable(db, ifNotExists);
        AdHingeDao.createTable(db, ifNotExists);
        PushAdDao.createTable(db, ifNotExists);
        BannerAdDao.createTable(db, ifNotExists);
        CoverAdDao.createTable(db, ifNotExists);
        FullCoverAdDao.createTable(db, ifNotExists);
        CreditsWallAdDao.createTable(db, ifNotExists);
        PushSettingDao.createTable(db, ifNotExists);
        HotAppAdInfoDao.createTable(db, ifNotExists);
        AppWallAdDao.createTable(db, ifNotExists);
        FullScreenAdDao.createTable(db, ifNotExists);
        CustomAdDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        MyDownloadInfoDao.createTable(db, ifNotExists);
        CallBackUrlDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of failing the whole sequence.
        AppendDataDao.dropTable(db, ifExists);
        DelayActionDao.dropTable(db, ifExists);
        SettingDao.dropTable(db, ifExists);
        InstalledAppDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        ActionInfoDao.dropTable(db, ifExists);
        FailureActionInfoDao.dropTable(db, ifExists);
        AdHingeDao.dropTable(db, ifExists);
        PushAdDao.dropTable(db, ifExists);
        BannerAdDao.dropTable(db, ifExists);
        CoverAdDao.dropTable(db, ifExists);
        FullCoverAdDao.dropTable(db, ifExists);
        CreditsWallAdDao.dropTable(db, ifExists);
        PushSettingDao.dropTable(db, ifExists);
        HotAppAdInfoDao.dropTable(db, ifExists);
        AppWallAdDao.dropTable(db, ifExists);
        FullScreenAdDao.dropTable(db, ifExists);
        CustomAdDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        MyDownloadInfoDao.dropTable(db, ifExists);
        CallBackUrlDao.dropTable(db, ifExists);
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // The superclass keeps db and the schema version for the sessions created later.
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for the class and stores it in daoConfigMap;
        // DaoSession reads every one of these entries, so a DAO used there must also be registered
        // here.
        registerDaoClass(AppendDataDao.class);
        registerDaoClass(DelayActionDao.class);
        registerDaoClass(SettingDao.class);
        registerDaoClass(InstalledAppDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(ActionInfoDao.class);
        registerDaoClass(FailureActionInfoDao.class);
        registerDaoClass(AdHingeDao.class);
        registerDaoClass(PushAdDao.class);
        registerDaoClass(BannerAdDao.class);
        registerDaoClass(CoverAdDao.class);
        registerDaoClass(FullCoverAdDao.class);
        registerDaoClass(CreditsWallAdDao.class);
        registerDaoClass(PushSettingDao.class);
        registerDaoClass(HotAppAdInfoDao.class);
        registerDaoClass(AppWallAdDao.class);
        registerDaoClass(FullScreenAdDao.class);
        registerDaoClass(CustomAdDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(MyDownloadInfoDao.class);
        registerDaoClass(CallBackUrlDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the cache policy; the map is shared, and DaoSession clones each config
        // so caches stay separate per session.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database is first created.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        /**
         * The version is fixed to SCHEMA_VERSION, so callers only choose the file name and cursor
         * factory.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            // false is used because onCreate runs only on a database that has no tables yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    /** Drops and recreates all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No data migration happens: every row in every table is lost when the stored version
            // differs from SCHEMA_VERSION.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            // Rebuilds the empty schema at the new version through the same path as a first
            // install.
            onCreate(db);
        }
    }
}
