/*
 * Holds a text post's fields: id, circle id, type, content, a list of pictures with remarks, and a
 * list of topicals. It has no title, unlike the other send beans. Nested picture entries pair one
 * picture string with its remark, and the topicals list is exposed through getTopics and
 * setTopics.
 */
package com.melnefen.torvitix.djh.bean.send;

import java.util.List;

public class FreelySendWttiaoBean {

    private int id;
    private int circle_id;
    private int type;
    private String content;
    /**
     * Each entry is a nested picture; the list stays null until setPictures is called.
     */
    private List<picture> pictures;
    private List<LitePublishSubjectBean> topicals;

    public int getCircle_id() {
        return circle_id;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<picture> getPictures() {
        return pictures;
    }

    public int getType() {
        return type;
    }

    /**
     * Named after topics while the field is topicals, so mapping by accessor name and mapping by
     * field name see different property names.
     */
    public List<LitePublishSubjectBean> getTopics() {
        return topicals;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictures(List<picture> pictures) {
        this.pictures = pictures;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopics(List<LitePublishSubjectBean> topicals) {
        this.topicals = topicals;
    }

    /**
     * Static nested, so entries can be created without an outer FreelySendWttiaoBean; each holds
     * one picture string and its remark.
     */
    public static class picture {
        private String remark;
        private String picture;
        public String getRemark() {
            return remark;
        }

        public String getPicture() {
            return picture;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
