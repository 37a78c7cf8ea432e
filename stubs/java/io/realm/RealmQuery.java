// Stand-in for Realm's RealmQuery (see io.realm.RealmObject): equality filters on fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filters by scanning each stored object and comparing field values, numbers by their long value,
 * into a snapshot list; real Realm queries the database and findAll gives live, auto-updating
 * results.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> filters = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) { this.realm = realm; this.clazz = clazz; }

    public RealmQuery<E> equalTo(String field, Object value) { filters.add(new Object[]{field, value}); return this; }
    public RealmQuery<E> equalTo(String field, String value) { return equalTo(field, (Object) value); }
    public RealmQuery<E> equalTo(String field, Integer value) { return equalTo(field, (Object) value); }
    public RealmQuery<E> equalTo(String field, Long value) { return equalTo(field, (Object) value); }
    public RealmQuery<E> equalTo(String field, Boolean value) { return equalTo(field, (Object) value); }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E e : realm.table(clazz)) if (matches(e)) rows.add(e);
        return new RealmResults<>(realm, clazz, rows);
    }

    public E findFirst() { RealmResults<E> r = findAll(); return r.isEmpty() ? null : r.first(); }

    private boolean matches(E e) {
        for (Object[] f : filters) {
            Object v = Realm.fieldValue(e, (String) f[0]);
            if (!Objects.equals(v, f[1]) && !(v instanceof Number && f[1] instanceof Number && ((Number) v).longValue() == ((Number) f[1]).longValue()))
                return false;
        }
        return true;
    }
}
