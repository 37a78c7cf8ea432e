/*
 * Wraps a status code, a message and a list of Data rooms, each with a title, a poster address,
 * two time strings, a state and four counters. Every value is stored as set, with no checks, and
 * int fields read 0 when never set.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of city lives/list.
 */
public class LocalLiveBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Held by reference and possibly null, so check it for null and for size before indexing.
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
     * Its counters carry a _count suffix, such as clicks_count, where LiveBean.Data uses clicks,
     * likes and comments, so code copying between the two types must map each field by hand.
     */
    public static class Data implements Serializable {
        private int id;
        private String title;
        private String poster_url;
        /**
         * published_at and start_time are unparsed strings; nothing here orders or compares them.
         */
        private String published_at;
        private String start_time;
        /**
         * state is a bare int with no named values here; when unset, it reads 0.
         */
        private int state;
        /**
         * Each counter is an int, so its largest value is 2147483647, and adding 1 to that wraps
         * it to -2147483648.
         */
        private int clicks_count;
        private int comments_count;
        private int likes_count;
        /**
         * new_likes_count is kept apart from likes_count and is not derived from it.
         */
        private int new_likes_count;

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

        public String getPoster_url() {
            return poster_url;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getClicks_count() {
            return clicks_count;
        }

        public void setClicks_count(int clicks_count) {
            this.clicks_count = clicks_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public int getNew_likes_count() {
            return new_likes_count;
        }

        public void setNew_likes_count(int new_likes_count) {
            this.new_likes_count = new_likes_count;
        }
    }
}
