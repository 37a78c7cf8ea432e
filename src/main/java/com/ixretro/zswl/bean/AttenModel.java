/*
 * Holds a category reply: a status code, a message and one nested DataBean with id, name, cover
 * image address and link. The nested type is Serializable too, so the whole reply can go through
 * Java serialization.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of categories/info: the category with its cover image.
 */
public class AttenModel implements Serializable {
    private int status_code;
    private String message;
    /**
     * A single object, not a list; it is null until set.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The category itself. Its fields are plain strings or an int, and none is checked.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        /**
         * The cover image address is kept as text and is not validated here.
         */
        private String cover_url;
        private String link;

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

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
