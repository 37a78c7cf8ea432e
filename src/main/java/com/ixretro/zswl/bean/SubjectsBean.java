/*
 * Holds a list of uploaded posts. Each post has an id, the poster's nick name and avatar url,
 * text, an address, a time, a video url, a list of PhotosBean images and three counters for
 * comments, favorites and likes. PhotosBean is itself Serializable, which Data needs, because
 * serializing a post also writes each image.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of subjects/list: citizen uploads.
 */
public class SubjectsBean implements Serializable {
    private int status_code;
    private String message;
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

    public static class Data implements Serializable {
        private int id;
        private String nick_name;
        private String avatar_url;
        private String content;
        private String address;
        private String time;
        /**
         * A plain string, null when unset; a post may carry images, a video url, both or neither,
         * and nothing here enforces a choice.
         */
        private String video_url;
        /**
         * Each element is a PhotosBean, which can describe an image by its parts or by a url; the
         * list is null until setImages runs.
         */
        private List<PhotosBean> images;
        /**
         * The three counters are primitive ints: absent values read as 0, and each setter stores
         * any value, negative included, without a check.
         */
        private int comments;
        private int favorites;
        private int likes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public List<PhotosBean> getImages() {
            return images;
        }

        public void setImages(List<PhotosBean> images) {
            this.images = images;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
