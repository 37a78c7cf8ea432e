/*
 * Plain holder for one banner slide: id, title, picture address and link, each with a getter and
 * setter.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * One banner slide: title and picture.
 */
public class BannerBean implements Serializable {
    private int id;
    private String title;
    /**
     * The slide's picture address, kept exactly as given.
     */
    private String index_pic;
    /**
     * The slide's target, held as a string; it is null when unset.
     */
    private String link;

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

    public String getIndex_pic() {
        return index_pic;
    }

    public void setIndex_pic(String index_pic) {
        this.index_pic = index_pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
