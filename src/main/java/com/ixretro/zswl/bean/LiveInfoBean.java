/*
 * Holds one live room reply: a status code and a message around a single Data object that carries
 * the room's texts, media addresses, state, screen value, six int switches, tab titles and a
 * string named data. Unlike LiveBean, data here is one object, not a list, so callers read fields
 * through getData() and must handle a null when setData was never called. Every field is stored
 * and returned as given, with no parsing and no defaults beyond Java's 0 and null.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of lives/info: one live room and its switches.
 */
public class LiveInfoBean implements Serializable {
    private int status_code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A distinct type from LiveBean.Data, although many field names match; one cannot be passed
     * where the other is expected, and copying between them has to be done field by field.
     */
    public static class Data implements Serializable {
        private int id;
        private String title;
        private String subtitle;
        private String summary;
        /**
         * time is a raw string, stored unparsed.
         */
        private String time;
        /**
         * clicks is an int that reads 0 when unset, so an unset count and a real 0 look the same.
         */
        private int clicks;
        /**
         * poster_url, video_url and image_url are three independent strings; nothing here picks
         * one for display or fills a missing one from another.
         */
        private String poster_url;
        private String video_url;
        private String image_url;
        private String avatar_url;
        private String member_name;
        private String link;
        /**
         * link_type is kept as text, and no fixed set of values is checked here.
         */
        private String link_type;
        private String live_url;
        /**
         * state and screen are bare ints without named constants in this class; both read 0 if
         * never set.
         */
        private int state;
        private int screen;
        /**
         * The six switches, from chat_switch to comment_switch, are plain ints stored without
         * range checks; comment_switch has no counterpart in LiveBean.Data.
         */
        private int chat_switch;
        private int live_switch;
        private int news_switch;
        private int question_switch;
        private int topic_switch;
        private int comment_switch;
        /**
         * nav_titles is kept by reference, and its length is not checked against the switches.
         */
        private List<String> nav_titles;
        /**
         * A String field named data inside the class Data, so reaching it from the outer reply
         * takes getData().getData(): the first call returns Data and the second returns this
         * string.
         */
        private String data;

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

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getScreen() {
            return screen;
        }

        public void setScreen(int screen) {
            this.screen = screen;
        }

        public int getChat_switch() {
            return chat_switch;
        }

        public void setChat_switch(int chat_switch) {
            this.chat_switch = chat_switch;
        }

        public int getLive_switch() {
            return live_switch;
        }

        public void setLive_switch(int live_switch) {
            this.live_switch = live_switch;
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

        public int getComment_switch() {
            return comment_switch;
        }

        public void setComment_switch(int comment_switch) {
            this.comment_switch = comment_switch;
        }

        public List<String> getNav_titles() {
            return nav_titles;
        }

        public void setNav_titles(List<String> nav_titles) {
            this.nav_titles = nav_titles;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
