package com.melnefen.torvitix.newsdetail;

/**
 * The body of PUT /users/cover: the new cover picture's address.
 */
public class ChangeCover {
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
