package com.melnefen.torvitix.djh.bean;

/**
 * A tab of the recommended-subscriptions screen (topics "/types"): its id (the page's list is
 * topics "/{id}/size-page") and its name (the tab's label).
 */
public class HeadlineSubscribeTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
