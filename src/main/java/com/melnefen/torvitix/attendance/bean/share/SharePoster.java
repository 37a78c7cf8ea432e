/*
 * Serializable poster data held by SharedBean: a title, a date value, large and small image fields
 * and a list of banners. Getters return the stored references without copying, so changes to the
 * list from getBanners show up in this object.
 */
package com.melnefen.torvitix.attendance.bean.share;

import java.io.Serializable;
import java.util.ArrayList;

public class SharePoster implements Serializable {
    private long date;
    private String large;
    private String small;
    private String title;
    private ArrayList<String> banners;//	海报头部小图

    public ArrayList<String> getBanners() {
        return banners;
    }

    public long getDate() {
        return date;
    }

    public String getLarge() {
        return large;
    }

    public String getSmall() {
        return small;
    }

    public String getTitle() {
        return title;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
