/*
 * Holds a comment list reply: a status code, a message and a list of DataEntity rows. Each row has
 * an id, the author's nick name and avatar address, the comment text and a time string. Both
 * levels implement Serializable.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of comments/list.
 */
public class CommentListEntity implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set; no paging data is kept beside it.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One comment; all its values are kept as received, with no checks.
     */
    public static class DataEntity implements Serializable {
        private int id;
        private String nick_name;
        /**
         * The avatar address is kept as text and is not validated here.
         */
        private String avatar_url;
        private String content;
        /**
         * The time is kept as text; no date parsing happens here.
         */
        private String time;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
