package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

/**
 * One audio piece of an article to play: its address, the article's id, title and type.
 */
public class Mp3PlayBean implements Serializable {
    private String url;
    private int id;
    private String title;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
