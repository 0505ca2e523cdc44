/*
 * Maps CallBackUrl entities to rows of the CALL_BACK_URL SQLite table through the greenDAO
 * AbstractDao base class. createTable and dropTable manage the schema. bindValues writes an
 * entity's four fields into an insert or update statement, and readKey and the two readEntity
 * methods read them back from a cursor starting at a column offset. Column positions are shared by
 * Properties, the CREATE statement, bindValues (1-based) and the readers (0-based from offset), so
 * a column change has to be made in all four places. After an insert, updateKeyAfterInsert copies
 * the new row id into the entity.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "CALL_BACK_URL".
*/
public class CallBackUrlDao extends AbstractDao<CallBackUrl, Long> {

    /**
     * The same name is written out again inside the SQL of createTable and dropTable, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "CALL_BACK_URL";

    /**
     * Properties of entity CallBackUrl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true maps the id field to the "_id" column;
         * each ordinal equals the offset the readers add to their cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public final static Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
        public final static Property Callbackurl = new Property(3, String.class, "callbackurl", false, "CALLBACKURL");
    }

    public CallBackUrlDao(DaoConfig config) {
        super(config);
    }
    
    public CallBackUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS 'CALL_BACK_URL'",
        // so running it on a database that already has the table is a no-op instead of an
        // SQLException.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CALL_BACK_URL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AD_ID' INTEGER," + // 1: adId
                "'AD_TYPE' INTEGER," + // 2: adType
                "'CALLBACKURL' TEXT);"); // 3: callbackurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CALL_BACK_URL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CallBackUrl entity) {
        // The statement is reused for each entity, so clearing first makes a null field bind as
        // NULL; otherwise it would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next _id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            // The Integer is widened to long because SQLiteStatement binds all integers as long.
            stmt.bindLong(2, adId);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(3, adType);
        }
 
        String callbackurl = entity.getCallbackurl();
        if (callbackurl != null) {
            stmt.bindString(4, callbackurl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CallBackUrl readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor; with offset 4,
        // id comes from column 4 and callbackurl from column 7.
        CallBackUrl entity = new CallBackUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // adType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // callbackurl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CallBackUrl entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCallbackurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected Long updateKeyAfterInsert(CallBackUrl entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, the SQLite row id returned by the insert
        // is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CallBackUrl entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be updated in place.
        return true;
    }
    
}
