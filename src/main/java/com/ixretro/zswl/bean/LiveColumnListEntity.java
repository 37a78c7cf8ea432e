/*
 * Wraps a status code, a message and a list of DataEntity columns, each an id with a name, a title
 * and an image address; all values pass through the setters unchanged.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a live column list.
 */
public class LiveColumnListEntity implements Serializable {
    private int status_code;
    private String message;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Holds the given list itself, so edits made to it after setData show through getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, so the list of columns serializes along with the reply.
     */
    public static class DataEntity implements Serializable {
        private int id;
        /**
         * name and title are separate strings; when either is null, nothing here falls back to the
         * other.
         */
        private String name;
        private String title;
        private String image_url;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
