// Stand-in for the accessor interface that Realm's annotation processor (pre-5.0 naming) generates
// for com.ixretro.zswl.bean.SearchKeysData (see io.realm.Realm).
package io.realm;

public interface SearchKeysDataRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    String realmGet$tags();
    int realmGet$time();
    int realmGet$times();
    int realmGet$type();
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$tags(String tags);
    void realmSet$time(int time);
    void realmSet$times(int times);
    void realmSet$type(int type);
}
