/*
 * Holds one article reply: an int status_code, a message, a string state and a DataBean with the
 * article's id, type, texts, lead image, comment count and a list of ImagesBean pictures. The
 * pictures sit two classes deep, as NewsDetailInfo.DataBean.ImagesBean, and are reached through
 * getData().getImages(). Nothing is validated: unset ints read 0 and unset objects read null.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of contents/detail: one article.
 */
public class NewsDetailInfo implements Serializable {
    private int status_code;
    private String message;
    /**
     * state is a String kept alongside the int status_code; nothing here relates the two.
     */
    private String state;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * type is a bare int with no named values here, and it reads 0 when unset.
         */
        private int type;
        private String title;
        private String source;
        /**
         * tags is one string, not a list, and it is not split here, so any separator inside it is
         * left for the reader to handle.
         */
        private String tags;
        /**
         * time is kept as a string, unparsed.
         */
        private String time;
        private String image_url;
        private int comments;
        /**
         * Held by reference and may be null; getImages().size() throws NullPointerException when
         * no list was set.
         */
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Each picture pairs a url with a title; both are plain strings, and a null title is
         * accepted.
         */
        public static class ImagesBean implements Serializable {
            private String url;
            private String title;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
