package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

/**
 * One picture of a channel-account article detail: the picture's path.
 */
public class HeadLinePicture implements Serializable {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
