/*
 * Holds a status code, a message and one DataBean carrying two nullable counts; getData returns
 * null until setData is called.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of likes: whether the member liked it and the count.
 */
public class LikeCountRespBean implements Serializable {
    private int status_code;
    private String message;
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

    public static class DataBean implements Serializable {
        /**
         * Integer rather than int, so an absent value stays null and can be told apart from 0;
         * writing int n = getLiked() while liked is null throws NullPointerException on unboxing.
         */
        private Integer liked;
        private Integer likes;

        public Integer getLiked() {
            return liked;
        }

        public void setLiked(Integer liked) {
            this.liked = liked;
        }

        public Integer getLikes() {
            return likes;
        }

        public void setLikes(Integer likes) {
            this.likes = likes;
        }
    }
}
