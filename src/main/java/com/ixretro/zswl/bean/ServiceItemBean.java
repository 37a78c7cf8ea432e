/*
 * Holds one service link as an id, a title, an image url and a target url; ServiceCategoryBean
 * keeps a list of these. All strings start as null, and id starts at 0 until set.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * One service link.
 */
public class ServiceItemBean implements Serializable {
    private int id;
    private String title;
    private String image_url;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
