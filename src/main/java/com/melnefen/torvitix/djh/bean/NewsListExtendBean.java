/*
 * Serializable extension data for a news list item: broadcast text, duration, picture strings,
 * topic list, style and a load value. Every field starts at its Java default (null, 0 or false)
 * and changes only through its setter.
 */
package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListExtendBean implements Serializable{
    private boolean noUser;
    private String broadcast;
    private int duration;
    /**
     * Plain strings here, unlike the HeadLinePicture objects held by HeadLineDetailBean.
     */
    private List<String> pictures;
    /**
     * Exposed through getTopicials and setTopicials, whose spelling differs from the field name.
     */
    private List<LiteTopicBean > topicals;
    private String style;
    private int load;

    public String getBroadcast() {
        return broadcast;
    }

    public int getDuration() {
        return duration;
    }

    public int getLoad() {
        return load;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getStyle() {
        return style;
    }

    public List<LiteTopicBean> getTopicials() {
        return topicals;
    }

    public boolean isNoUser() {
        return noUser;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public void setNoUser(boolean noUser) {
        this.noUser = noUser;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTopicials(List<LiteTopicBean> topicals) {
        this.topicals = topicals;
    }
}
