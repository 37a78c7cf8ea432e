/*
 * Holds a reply with a status code, a message and one DataBean of id, title and content, all with
 * getters and setters. DataBean is Serializable too.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of an H5 page check: title and content.
 */
public class CheckH5 implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set, so check it before reading the title or the content.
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
     * The page record itself; its values are kept as received.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        /**
         * The content is kept as one string; no markup is parsed or escaped here.
         */
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
