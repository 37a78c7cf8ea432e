// Stand-in for the accessor interface that Realm's annotation processor (pre-5.0 naming) generates
// for com.ixretro.zswl.bean.JpushBean (see io.realm.Realm).
package io.realm;

import com.ixretro.zswl.bean.ImagesBean;

public interface JpushBeanRealmProxyInterface {
    int realmGet$clicks();
    int realmGet$comments();
    String realmGet$content_id();
    Integer realmGet$content_type();
    int realmGet$id();
    String realmGet$image_url();
    RealmList<ImagesBean> realmGet$images();
    String realmGet$subtitle();
    String realmGet$time();
    String realmGet$title();
    String realmGet$url();
    String realmGet$video_url();
    void realmSet$clicks(int clicks);
    void realmSet$comments(int comments);
    void realmSet$content_id(String content_id);
    void realmSet$content_type(Integer content_type);
    void realmSet$id(int id);
    void realmSet$image_url(String image_url);
    void realmSet$images(RealmList<ImagesBean> images);
    void realmSet$subtitle(String subtitle);
    void realmSet$time(String time);
    void realmSet$title(String title);
    void realmSet$url(String url);
    void realmSet$video_url(String video_url);
}
