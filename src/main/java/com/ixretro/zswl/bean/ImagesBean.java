/*
 * Stores an image's id, title, url and description as a Realm model object that can also be
 * serialized. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method, which here just reads or writes the field. Realm's generated proxy subclass overrides
 * those methods for managed objects, so reading the fields directly would skip it.
 */
package com.ixretro.zswl.bean;

import io.realm.ImagesBeanRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class ImagesBean extends RealmObject implements Serializable, ImagesBeanRealmProxyInterface {

    private int id;
    private String title;
    private String url;
    private String description;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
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

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * These overrides are what an unmanaged instance uses; keep every public accessor calling them
     * instead of touching the field.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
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
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
