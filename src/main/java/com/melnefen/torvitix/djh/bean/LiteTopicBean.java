package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

/**
 * A topic attached to an article or video: its id (the link target) and title (shown as #title#).
 */
public class LiteTopicBean implements Serializable {
    private int id;
    private String title;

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
}
