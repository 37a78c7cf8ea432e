/*
 * Holds four int values for a news detail page, named for ads, comments, likes and
 * recommendations, each read and written through a plain getter and setter with no checks; they
 * start at 0 and any int is stored as given.
 */
package com.melnefen.torvitix.newsdetail;

public class NewsDetailExtend {
    private int disable_ad;
    private int disable_comment;
    private int disable_like;
    private int disable_recommend;

    public int getDisable_ad() {
        return disable_ad;
    }

    public int getDisable_comment() {
        return disable_comment;
    }

    public int getDisable_like() {
        return disable_like;
    }

    public int getDisable_recommend() {
        return disable_recommend;
    }

    public void setDisable_ad(int disable_ad) {
        this.disable_ad = disable_ad;
    }

    public void setDisable_comment(int disable_comment) {
        this.disable_comment = disable_comment;
    }

    public void setDisable_like(int disable_like) {
        this.disable_like = disable_like;
    }

    public void setDisable_recommend(int disable_recommend) {
        this.disable_recommend = disable_recommend;
    }
}
