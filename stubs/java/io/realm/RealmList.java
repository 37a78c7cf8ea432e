// Stand-in for Realm's RealmList (see io.realm.RealmObject): a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
