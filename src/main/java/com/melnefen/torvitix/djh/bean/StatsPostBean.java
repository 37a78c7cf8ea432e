package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

/**
 * Body of the /stats request: which content (id and content type) the counts are asked for, and
 * its title.
 */
public class StatsPostBean implements Serializable {
    private int id;
    private String title;
    private int type;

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
