package com.melnefen.torvitix.newsdetail;

/**
 * A user on the reader's black list.
 */
public class FreelyBlackListBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
