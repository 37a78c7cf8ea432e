// Stand-in for Realm Java (io.realm; the served library needs a bytecode transformer and native
// libraries that a JVM here cannot load): an in-memory object store per configuration name, kept
// for the life of the process, with transactions, insert/copy, queries by field equality and
// deleteAll.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    public interface Transaction { void execute(Realm realm); }

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration = new RealmConfiguration.Builder().build();

    private final Map<Class<?>, List<Object>> store;
    private boolean inTransaction, closed;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<Object>> s = STORES.get(configuration.name);
            if (s == null) { s = new HashMap<>(); STORES.put(configuration.name, s); }
            store = s;
        }
    }

    /**
     * This does nothing. Realm needs init before getDefaultInstance, which otherwise throws; here
     * getDefaultInstance works without it.
     */
    public static void init(Context context) { }
    public static void setDefaultConfiguration(RealmConfiguration configuration) { defaultConfiguration = configuration; }
    /**
     * Each call returns a new instance over the shared store for that name. Realm instead reuses a
     * reference-counted instance per thread and confines it to that thread.
     */
    public static Realm getDefaultInstance() { return new Realm(defaultConfiguration); }
    public static Realm getInstance(RealmConfiguration configuration) { return new Realm(configuration); }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        synchronized (store) {
            List<Object> t = store.get(clazz);
            if (t == null) { t = new ArrayList<>(); store.put(clazz, t); }
            return (List<E>) t;
        }
    }

    void checkInTransaction() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Only a flag is set: there is no write lock, and a nested begin does not throw as it does in
     * Realm. Writes change the shared list at once, so other instances see them before commit.
     */
    public void beginTransaction() { inTransaction = true; }
    public void commitTransaction() { inTransaction = false; }
    /**
     * This only clears the flag, so writes made since begin stay in the store; Realm rolls them
     * back. A transaction that fails in executeTransaction therefore keeps its partial writes.
     */
    public void cancelTransaction() { inTransaction = false; }
    public boolean isInTransaction() { return inTransaction; }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public void insert(RealmObject object) {
        checkInTransaction();
        List<Object> t = (List<Object>) (List<?>) table(object.getClass());
        Field pk = primaryKey(object.getClass());
        if (pk != null) {
            Object key = fieldValue(object, pk.getName());
            for (Object o : t) if (key != null && key.equals(fieldValue(o, pk.getName())))
                throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        t.add(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        List<Object> t = (List<Object>) (List<?>) table(object.getClass());
        Field pk = primaryKey(object.getClass());
        // For a class without @PrimaryKey the object is just appended, whereas Realm throws
        // IllegalArgumentException. The same object is returned rather than a managed copy, as is
        // also the case in copyToRealm.
        if (pk != null) {
            Object key = fieldValue(object, pk.getName());
            for (int i = 0; i < t.size(); i++) if (key != null && key.equals(fieldValue(t.get(i), pk.getName()))) { t.set(i, object); return object; }
        }
        t.add(object);
        return object;
    }

    public <E extends RealmObject> E copyToRealm(E object) { insert(object); return object; }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) { store.clear(); }
    }

    public void close() { closed = true; }
    public boolean isClosed() { return closed; }

    private static Field primaryKey(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields()) if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return f;
        return null;
    }

    static Object fieldValue(Object o, String name) {
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }
}
