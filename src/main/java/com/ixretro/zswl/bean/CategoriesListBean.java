/*
 * Holds a list reply of categories: a status code, a message and a list of Data entries. Each
 * entry has an id, a name, two image addresses and a free text field. The nested Data class is
 * Serializable as well.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of categories/list: topic categories.
 */
public class CategoriesListBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One category; its fields are kept as received, with no checks.
     */
    public static class Data implements Serializable {
        private int id;
        private String name;
        /**
         * The cover address and the image address are stored separately; neither is derived from
         * the other.
         */
        private String cover_url;
        private String image_url;
        /**
         * This is a String despite its name, unlike the outer data list, and it is not parsed
         * here.
         */
        private String data;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
