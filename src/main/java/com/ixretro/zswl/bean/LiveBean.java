/*
 * Describes a list reply of live rooms: a status code and a message wrap a list of Data, each room
 * carrying display strings, counters, two nullable flags, five int switches and its tab titles.
 * Callers read a room through getData().get(i), and every field is filled only through setters,
 * with no checks or derived values. Primitive int fields read 0 when never set, which cannot be
 * told apart from a real 0.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of lives/list: live rooms.
 */
public class LiveBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * The list is held by reference and may be null; getData().get(0) throws on a null or empty
     * list, so callers must check it before indexing.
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
     * A separate type from LiveInfoBean.Data and LocalLiveBean.Data, even where field names match;
     * nothing here converts one into another.
     */
    public static class Data implements Serializable {
        private int id;
        private String title;
        /**
         * time and start_time are kept as raw strings with no parsing or format check, so
         * comparing them as text orders them correctly only when they are fixed width; for
         * example, "9:00" sorts after "10:00".
         */
        private String time;
        private String start_time;
        private String image_url;
        private String poster_url;
        /**
         * state is a bare int with no named values here; a room whose state was never set reads 0.
         */
        private int state;
        /**
         * The counters are ints, so the largest value is 2147483647, and adding 1 to that wraps it
         * to -2147483648.
         */
        private int clicks;
        private int comments;
        private int likes;
        /**
         * new_likes_count is stored apart from likes; neither is derived from the other here.
         */
        private int new_likes_count;
        /**
         * is_hot and is_top are Integer, so a missing flag is null; if (getIs_hot() == 1) unboxes
         * the value and throws NullPointerException when it is null.
         */
        private Integer is_hot;
        private Integer is_top;
        private String member_name;
        private String avatar_url;
        /**
         * link and link_type are separate strings; setting one neither changes nor checks the
         * other.
         */
        private String link;
        private String link_type;
        private String live_url;
        /**
         * The five switches are plain ints with no range check, so any value is stored exactly as
         * given.
         */
        private int live_switch;
        private int chat_switch;
        private int news_switch;
        private int question_switch;
        private int topic_switch;
        /**
         * nav_titles is stored by reference and may be null; its size is not tied to how many
         * switches are non-zero.
         */
        private List<String> nav_titles;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getNew_likes_count() {
            return new_likes_count;
        }

        public void setNew_likes_count(int new_likes_count) {
            this.new_likes_count = new_likes_count;
        }

        public Integer getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(Integer is_hot) {
            this.is_hot = is_hot;
        }

        public Integer getIs_top() {
            return is_top;
        }

        public void setIs_top(Integer is_top) {
            this.is_top = is_top;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public int getLive_switch() {
            return live_switch;
        }

        public void setLive_switch(int live_switch) {
            this.live_switch = live_switch;
        }

        public int getChat_switch() {
            return chat_switch;
        }

        public void setChat_switch(int chat_switch) {
            this.chat_switch = chat_switch;
        }

        public int getNews_switch() {
            return news_switch;
        }

        public void setNews_switch(int news_switch) {
            this.news_switch = news_switch;
        }

        public int getQuestion_switch() {
            return question_switch;
        }

        public void setQuestion_switch(int question_switch) {
            this.question_switch = question_switch;
        }

        public int getTopic_switch() {
            return topic_switch;
        }

        public void setTopic_switch(int topic_switch) {
            this.topic_switch = topic_switch;
        }

        public List<String> getNav_titles() {
            return nav_titles;
        }

        public void setNav_titles(List<String> nav_titles) {
            this.nav_titles = nav_titles;
        }
    }
}
