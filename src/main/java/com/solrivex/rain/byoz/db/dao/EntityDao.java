/*
 * Lets each concrete DAO map its entity to SQLite by reflection, so a subclass supplies only a
 * Properties class and constructors. The constructor pairs each Property in config.properties with
 * the entity field of the same Java name. That one index is at once the property position, the
 * cursor column after the offset, and the statement parameter minus one. Binding, reading and key
 * access all run off this array and the key index found beside it, while the static createTable
 * builds its DDL from a Properties class alone.
 */
package com.solrivex.rain.byoz.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Base of the DAOs whose entity has a Long key "id" and Long, Integer or String columns: binds and
 * reads each column of the DAO's Properties through the entity field (its own or inherited) of the
 * same Java name.
 */
public abstract class EntityDao<T> extends AbstractDao<T, Long> {

    private final Class<T> entityClass;
    private final Field[] fields;
    /**
     * Position of the primary-key property: -1 if none is marked, the last one if several are.
     * Every Properties class shown puts Id at 0.
     */
    private final int keyIndex;

    @SuppressWarnings("unchecked")
    protected EntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Takes T from the direct superclass's type argument, so a DAO must itself extend
        // EntityDao with a concrete entity type.
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Property[] properties = config.properties;
        fields = new Field[properties.length];
        int key = -1;
        for (int i = 0; i < properties.length; i++) {
            // A name with no matching field throws DaoException here, at construction, not on
            // first use.
            fields[i] = field(entityClass, properties[i].name);
            if (properties[i].primaryKey) {
                key = i;
            }
        }
        keyIndex = key;
    }

    private static Field field(Class<?> type, String name) {
        // Walks up to but not into Object, so inherited private fields are found; the nearest
        // declaring class wins.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new DaoException("No field " + name + " in " + type);
    }

    protected EntityDao(DaoConfig config) {
        this(config, null);
    }

    /** Creates the table from the columns a Properties class declares, the key first. */
    protected static void createTable(SQLiteDatabase db, boolean ifNotExists, String table, Class<?> propertiesClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append("'").append(table).append("' (");
        List<Property> properties = properties(propertiesClass);
        for (int i = 0; i < properties.size(); i++) {
            Property p = properties.get(i);
            // String properties give TEXT and every other type gives INTEGER. DeviceInfoDao with
            // ifNotExists yields CREATE TABLE IF NOT EXISTS 'DEVICE_INFO' ('_id' INTEGER PRIMARY
            // KEY,'APP_KEY' TEXT);
            sql.append(i == 0 ? "" : ",").append("'").append(p.columnName).append("' ")
                    .append(p.type == String.class ? "TEXT" : "INTEGER").append(p.primaryKey ? " PRIMARY KEY" : "");
        }
        db.execSQL(sql.append(");").toString());
    }

    private static List<Property> properties(Class<?> propertiesClass) {
        List<Property> list = new ArrayList<Property>();
        for (Field field : propertiesClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                try {
                    list.add((Property) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new DaoException(e);
                }
            }
        }
        // getDeclaredFields has no set order, so sorting by ordinal makes the column order match
        // the index the other methods use.
        java.util.Collections.sort(list, (a, b) -> a.ordinal - b.ordinal);
        return list;
    }

    private Object get(T entity, int i) {
        try {
            return fields[i].get(entity);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    private void set(T entity, int i, Object value) {
        try {
            fields[i].set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Leaves null fields unbound, which SQLite takes as NULL, instead of keeping values from
        // the previous entity bound to this statement.
        stmt.clearBindings();
        for (int i = 0; i < fields.length; i++) {
            Object value = get(entity, i);
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value != null) {
                stmt.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + keyIndex) ? null : cursor.getLong(offset + keyIndex);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        try {
            T entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        for (int i = 0; i < fields.length; i++) {
            int column = offset + i;
            Class<?> type = fields[i].getType();
            Object value = null;
            if (!cursor.isNull(column)) {
                // Picks the getter by the field's declared type, not the Property type. The
                // (Object) casts stop the conditional from promoting getInt's int to long, which
                // would put a Long into an Integer field.
                value = type == String.class ? cursor.getString(column)
                        : type == Long.class ? (Object) cursor.getLong(column) : (Object) cursor.getInt(column);
            }
            set(entity, i, value);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        set(entity, keyIndex, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        return entity == null ? null : (Long) get(entity, keyIndex);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
