/*
 * Stores one pushed content item as a Realm model keyed by id, with title, link and time text, an
 * image list and counters. Every public getter and setter goes through the matching realmGet$ or
 * realmSet$ method rather than the field. On a plain instance those methods just read or write the
 * field, and a managed Realm proxy subclass overrides them to reach the database instead. A
 * managed instance can therefore only be written inside a Realm write transaction, while an
 * unmanaged one can be filled freely and then copied into Realm.
 */
package com.ixretro.zswl.bean;

import io.realm.JpushBeanRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class JpushBean extends RealmObject implements JpushBeanRealmProxyInterface {

    /**
     * Realm keeps id unique among stored JpushBean rows; copying in a second object with the same
     * id fails unless an update-style copy such as copyToRealmOrUpdate is used, which replaces the
     * existing row.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String subtitle;
    private int comments;
    private String url;
    /**
     * content_type is a boxed Integer so it can be null; unboxing a null result of
     * getContentType() into an int throws NullPointerException.
     */
    private Integer content_type;
    private String video_url;
    private String time;
    private String image_url;
    /**
     * images holds ImagesBean entries as a RealmList; on a managed object this list is live, so
     * changes to it go to the database.
     */
    private RealmList<ImagesBean> images;
    private int clicks;
    private String content_id;


    /**
     * These two accessors are named getContentType and setContentType, unlike the underscore style
     * of the others, but they still map to content_type.
     */
    public Integer getContentType() {
        return realmGet$content_type();
    }

    public void setContentType(Integer content_type) {
        realmSet$content_type(content_type);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getVideo_url() {
        return realmGet$video_url();
    }

    public void setVideo_url(String video_url) {
        realmSet$video_url(video_url);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int getComments() {
        return realmGet$comments();
    }

    public void setComments(int comments) {
        realmSet$comments(comments);
    }

    public String getImage_url() {
        return realmGet$image_url();
    }

    public void setImage_url(String image_url) {
        realmSet$image_url(image_url);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * On an unmanaged bean this returns the same list object that was set, not a copy, so edits
     * through it change this bean.
     */
    public RealmList<ImagesBean> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<ImagesBean> images) {
        realmSet$images(images);
    }


    public int getClicks() {
        return realmGet$clicks();
    }

    public void setClicks(int clicks) {
        realmSet$clicks(clicks);
    }



    public String getContent_id() {
        return realmGet$content_id();
    }

    public void setContent_id(String content_id) {
        realmSet$content_id(content_id);
    }

    /**
     * The realmGet$ methods return the raw fields; the public getters must keep calling these
     * rather than the fields, or a managed object would hand back default field values instead of
     * database data.
     */
    @Override
    public int realmGet$clicks() {
        return clicks;
    }

    @Override
    public int realmGet$comments() {
        return comments;
    }

    @Override
    public String realmGet$content_id() {
        return content_id;
    }

    @Override
    public Integer realmGet$content_type() {
        return content_type;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public RealmList<ImagesBean> realmGet$images() {
        return images;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$video_url() {
        return video_url;
    }

    /**
     * The realmSet$ methods assign fields with no checks; on a managed instance the proxy's
     * overrides run instead and must be called inside a write transaction.
     */
    @Override
    public void realmSet$clicks(int clicks) {
        this.clicks = clicks;
    }

    @Override
    public void realmSet$comments(int comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$content_id(String content_id) {
        this.content_id = content_id;
    }

    @Override
    public void realmSet$content_type(Integer content_type) {
        this.content_type = content_type;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$images(RealmList<ImagesBean> images) {
        this.images = images;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$video_url(String video_url) {
        this.video_url = video_url;
    }
}
