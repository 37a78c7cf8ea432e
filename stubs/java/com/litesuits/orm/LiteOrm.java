// Stand-in for LiteOrm (com.litesuits:orm, not served by any registry): a small object store on
// SQLite. Each stored class is one table (@Table, else its simple name) with a column per field
// (not static, transient or @Ignore); numbers, booleans and strings are stored as such, other
// field types as JSON. An AUTO_INCREMENT @PrimaryKey is given by the database on insert.
// Names as the callers use them: C(config) opens, x() gives the instance, G(debug), s(object)
// saves (insert or replace), o(collection) saves them all.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.QueryParts;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final Gson GSON = new Gson();
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<>();
    private final Map<Class<?>, Map<String, Field>> columns = new LinkedHashMap<>();

    private LiteOrm(DataBaseConfig config) {
        db = config.a.openOrCreateDatabase(config.c, 0, null);
        int old = db.getVersion();
        if (old != config.d) {
            if (old != 0 && config.e != null) {
                config.e.a(db, old, config.d);
            }
            db.setVersion(config.d);
        }
    }

    public static LiteOrm C(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public LiteOrm x() {
        return this;
    }

    /**
     * This stub ignores the flag and logs nothing, unlike the library, where the debug switch
     * turns its logging on.
     */
    public void G(boolean debugged) {
    }

    public long insert(Object entity) {
        if (entity == null) {
            return -1;
        }
        return write(entity, false);
    }

    public int insert(Collection<?> entities) {
        int n = 0;
        if (entities != null) {
            for (Object entity : entities) {
                if (insert(entity) != -1) {
                    n++;
                }
            }
        }
        return n;
    }

    public long s(Object entity) {
        if (entity == null) {
            return -1;
        }
        return write(entity, true);
    }

    public int o(Collection<?> entities) {
        int n = 0;
        if (entities != null) {
            for (Object entity : entities) {
                if (s(entity) != -1) {
                    n++;
                }
            }
        }
        return n;
    }

    public <T> ArrayList<T> query(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        ensureTable(type);
        String where = QueryParts.where(builder);
        String[] args = QueryParts.args(builder);
        String order = QueryParts.order(builder);
        String limit = QueryParts.limit(builder);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table(type), null, where, args, null, null, order, limit)) {
            while (cursor.moveToNext()) {
                list.add(read(type, cursor));
            }
        }
        return list;
    }

    public int delete(WhereBuilder builder) {
        Class<?> type = builder.getTableClass();
        ensureTable(type);
        return db.delete(table(type), QueryParts.where(builder), QueryParts.args(builder));
    }

    public int delete(Class<?> type) {
        ensureTable(type);
        return db.delete(table(type), null, null);
    }

    public int delete(Object entity) {
        if (entity instanceof Collection) {
            return delete((Collection<?>) entity);
        }
        Field key = key(entity.getClass());
        if (key == null) {
            return 0;
        }
        ensureTable(entity.getClass());
        return db.delete(table(entity.getClass()), key.getName() + "=?", new String[]{String.valueOf(get(key, entity))});
    }

    public int delete(Collection<?> entities) {
        int n = 0;
        if (entities != null) {
            for (Object entity : entities) {
                n += delete(entity);
            }
        }
        return n;
    }

    private long write(Object entity, boolean replace) {
        Class<?> type = entity.getClass();
        ensureTable(type);
        Field key = key(type);
        boolean auto = key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
        ContentValues values = new ContentValues();
        for (Field field : columns(type).values()) {
            Object value = get(field, entity);
            if (field == key && auto && (value == null || ((Number) value).longValue() == 0)) {
                continue;
            }
            put(values, field, value);
        }
        long row = replace
                ? db.insertWithOnConflict(table(type), null, values, SQLiteDatabase.CONFLICT_REPLACE)
                : db.insert(table(type), null, values);
        if (row != -1 && auto) {
            try {
                if (key.getType() == long.class || key.getType() == Long.class) {
                    key.set(entity, row);
                } else {
                    key.set(entity, (int) row);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return row;
    }

    private <T> T read(Class<T> type, Cursor cursor) {
        T entity;
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("LiteOrm: " + type.getName() + " needs a no-argument constructor", e);
        }
        for (Field field : columns(type).values()) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> t = field.getType();
            Object value;
            if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                value = s.isEmpty() ? '\0' : s.charAt(0);
            } else {
                value = GSON.fromJson(cursor.getString(index), field.getGenericType());
            }
            try {
                field.set(entity, value);
            } catch (IllegalAccessException ignored) {
            }
        }
        return entity;
    }

    private static void put(ContentValues values, Field field, Object value) {
        String name = field.getName();
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof String || value instanceof Character) {
            values.put(name, value.toString());
        } else {
            values.put(name, GSON.toJson(value, field.getGenericType()));
        }
    }

    /**
     * A table made by an earlier build keeps its old columns here, so a field added later gets no
     * column and inserting it fails with -1. LiteOrm instead adds new columns to an existing
     * table.
     */
    private void ensureTable(Class<?> type) {
        if (created.contains(type)) {
            return;
        }
        Field key = key(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
        boolean first = true;
        for (Field field : columns(type).values()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
            if (field == key) {
                sql.append(" PRIMARY KEY");
                if (key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT) {
                    sql.append(" AUTOINCREMENT");
                }
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());
        created.add(type);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static String table(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.value() : type.getSimpleName();
    }

    private Field key(Class<?> type) {
        for (Field field : columns(type).values()) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields by lower-case name (SQLite column names ignore case; the first of two wins). */
    private Map<String, Field> columns(Class<?> type) {
        Map<String, Field> map = columns.get(type);
        if (map != null) {
            return map;
        }
        map = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.getAnnotation(Ignore.class) != null) {
                    continue;
                }
                String name = field.getName().toLowerCase(Locale.ROOT);
                if (!map.containsKey(name)) {
                    field.setAccessible(true);
                    map.put(name, field);
                }
            }
        }
        columns.put(type, map);
        return map;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
