/*
 * Holds a reply of special columns: a status code, a message and a list of columns. Each column
 * has an id, a name, a cover url and its contents, and each content is an article with an id, a
 * title, an image url, a publish time and a link. All three levels implement Serializable, since
 * Java serialization of the reply walks down to every content entry.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of special columns with their contents.
 */
public class SpecialBean implements Serializable {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String cover_url;
        /**
         * Null until setContents runs; check for null before iterating.
         */
        private List<ContentsBean> contents;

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

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public static class ContentsBean implements Serializable {
            private int id;
            private String title;
            private String image_url;
            /**
             * Kept as the text it was given; nothing here parses it, so sorting by it compares
             * strings, which matches time order only when every value uses the same fixed-width
             * format.
             */
            private String published_at;
            /**
             * Stored as given; it is neither checked nor joined with anything here.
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

            public String getPublished_at() {
                return published_at;
            }

            public void setPublished_at(String published_at) {
                this.published_at = published_at;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
