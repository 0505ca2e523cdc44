/*
 * Maps DelayAction objects to the DELAY_ACTION table, which has no primary key. Static methods
 * create and drop the table and its unique index. bindValues and the two readEntity variants
 * convert between entity fields and columns in the fixed order of Properties. Because the key type
 * is Void, every key method returns null.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class DelayActionDao extends AbstractDao<DelayAction, Void> {

    public static final String TABLENAME = "DELAY_ACTION";

    /**
     * Properties of entity {@link DelayAction}.
     */
    public static class Properties {
        public static final Property Action = new Property(0, Integer.class, "action", false, "ACTION");
        public static final Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");
    }

    public DelayActionDao(DaoConfig config) {
        super(config);
    }

    public DelayActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so creating twice with ifNotExists
        // true leaves both in place.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DELAY_ACTION' (" +
                "'ACTION' INTEGER," + // 0: action
                "'AD_TYPE' INTEGER," + // 1: adType
                "'DELAY' INTEGER);"); // 2: delay
        // Rejects a second row with the same (ACTION, AD_TYPE) pair; SQLite does not count rows
        // where either value is NULL as duplicates.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DELAY_ACTION_ACTION_AD_TYPE ON DELAY_ACTION" +
                " (ACTION,AD_TYPE);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELAY_ACTION'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DelayAction entity) {
        // Clearing first matters because the statement is reused: a null field must bind NULL, not
        // the value from the previous entity.
        stmt.clearBindings();

        Integer action = entity.getAction();
        if (action != null) {
            // Bind indexes start at 1, so column 0 ("ACTION") binds at 1; the Integer widens to
            // long.
            stmt.bindLong(1, action);
        }

        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(2, adType);
        }

        Integer delay = entity.getDelay();
        if (delay != null) {
            stmt.bindLong(3, delay);
        }
    }

    /**
     * The table has no key column, so no key is read and every key-based lookup has nothing to
     * match.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public DelayAction readEntity(Cursor cursor, int offset) {
        // offset lets these three columns start anywhere in a wider cursor; isNull is checked
        // first because getInt would return 0 for NULL.
        DelayAction entity = new DelayAction(
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // action
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adType
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // delay
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DelayAction entity, int offset) {
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDelay(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /**
     * The SQLite rowId from the insert is discarded, since the entity has no field to hold it.
     */
    @Override
    protected Void updateKeyAfterInsert(DelayAction entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(DelayAction entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
