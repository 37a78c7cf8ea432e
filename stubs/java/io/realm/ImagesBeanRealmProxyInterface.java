// Stand-in for the accessor interface that Realm's annotation processor (pre-5.0 naming) generates
// for com.ixretro.zswl.bean.ImagesBean (see io.realm.Realm).
package io.realm;

public interface ImagesBeanRealmProxyInterface {
    String realmGet$description();
    int realmGet$id();
    String realmGet$title();
    String realmGet$url();
    void realmSet$description(String description);
    void realmSet$id(int id);
    void realmSet$title(String title);
    void realmSet$url(String url);
}
