package com.solrivex.rain.byoz.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Creates all tables when the database is first created.
 */
public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Passing the schema version here is what makes SQLiteOpenHelper choose between onCreate
        // and onUpgrade when it opens the file.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // onCreate runs only for a new database file, so the tables can be created without IF NOT
        // EXISTS.
        DaoMaster.createAllTables(db, false);
    }
}
