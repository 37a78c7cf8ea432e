/*
 * Holds a chat list reply: a status code, a message and a list of messages. Each Data message
 * carries the sender's nick name and avatar address, the text content, two time strings and a list
 * of attached files. Each attached FileUrl gives an int type and an address. All nested types
 * implement Serializable, so a whole reply can be serialized in one piece.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a live room chat list: messages with sender and attached files.
 */
public class ChartBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set. Messages stay in whatever order the list holds them.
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

    public static class Data implements Serializable {
        private int id;
        private String nick_name;
        private String avatar_url;
        private String content;
        /**
         * Both times are strings; this class does no date parsing or formatting.
         */
        private String time;
        private String diff_time;
        /**
         * Null until set. A message with no attachments may hold null or an empty list, so readers
         * should handle both.
         */
        private List<FileUrl> file_urls;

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

        public String getDiff_time() {
            return diff_time;
        }

        public void setDiff_time(String diff_time) {
            this.diff_time = diff_time;
        }

        public List<FileUrl> getFile_urls() {
            return file_urls;
        }

        public void setFile_urls(List<FileUrl> file_urls) {
            this.file_urls = file_urls;
        }

        /**
         * One attachment; the type and the address are stored together, with no checks.
         */
        public static class FileUrl implements Serializable {
            /**
             * An int that marks the kind of attachment; its meaning is not defined in this class.
             */
            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
