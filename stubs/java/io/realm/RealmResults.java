// Stand-in for Realm's RealmResults (see io.realm.RealmObject): a query's rows, a snapshot list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, Collection<E> rows) { super(rows); this.realm = realm; this.clazz = clazz; }

    public E first() { return get(0); }
    public E last() { return get(size() - 1); }
    public boolean isLoaded() { return true; }

    /** Deletes these rows from the Realm (inside a transaction). */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !isEmpty();
        realm.table(clazz).removeAll(this);
        clear();
        return any;
    }
}
