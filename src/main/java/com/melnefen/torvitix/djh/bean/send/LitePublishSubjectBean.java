package com.melnefen.torvitix.djh.bean.send;

import java.io.Serializable;

/**
 * A topic attached to a post (id and title), as picked in the publish screens or created there.
 */
public class LitePublishSubjectBean implements Serializable {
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
