/*
 * Holds a reply of related items: a status code, a message, a total count and a list of Data
 * entries. Each entry has an id, an int type, title texts, a time, a link, image and video
 * addresses, a video duration, optional click and comment counts, and a list of PhotosBean images.
 * Everything is stored as received, with no parsing or checks.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of contents/about: related items of a programme or live room.
 */
public class ContentsAboutBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Stored apart from the list, so nothing here makes it equal data.size().
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int id;
        /**
         * An int that marks the kind of entry; its values are not defined in this class.
         */
        private int type;
        private String title;
        private String subtitle;
        private String summary;
        private String time;
        private String link;
        private String image_url;
        private String video_url;
        /**
         * The duration is a string, not a number of seconds, and no conversion is done.
         */
        private String video_duration;
        /**
         * These counts are Integer, not int, so an absent value stays null. Assigning one to an
         * int unboxes it and throws NullPointerException when it is null.
         */
        private Integer clicks;
        private Integer comments;
        /**
         * Null until set. A whole reply serializes only if PhotosBean is Serializable as well.
         */
        private List<PhotosBean> images;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public Integer getClicks() {
            return clicks;
        }

        public void setClicks(Integer clicks) {
            this.clicks = clicks;
        }

        public Integer getComments() {
            return comments;
        }

        public void setComments(Integer comments) {
            this.comments = comments;
        }

        public List<PhotosBean> getImages() {
            return images;
        }

        public void setImages(List<PhotosBean> images) {
            this.images = images;
        }
    }
}
