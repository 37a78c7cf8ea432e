/*
 * Holds a status code, a message and a list of DataBean grid entries, each an id with a title, an
 * image address and two more address strings. The outer and nested classes are both Serializable,
 * so the whole object, list included, can go through Java serialization as long as the list
 * implementation is serializable too.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of links: service/life grid entries.
 */
public class LifeModel implements Serializable {
    private int status_code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy; null is accepted, and getData then returns null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built without an outer LifeModel; other reply types declare their
     * own DataBean, so code that mixes them must qualify the name.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String image_url;
        private String url;
        /**
         * link sits beside url as a separate string; nothing here relates the two or prefers one
         * over the other.
         */
        private String link;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
