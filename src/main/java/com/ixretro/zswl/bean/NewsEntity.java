/*
 * Holds a list reply: a numeric status, a message and a list of entries, each with an id, a title
 * and a time string. Both classes implement Serializable, and the nested one must, because Java
 * serialization of the reply also writes every element of data.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of messages/owns: the member's messages.
 */
public class NewsEntity implements Serializable {
    /**
     * A primitive int, so a reply that never sets it reads as 0 rather than null.
     */
    private int status_code;
    private String message;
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

    public static class DataEntity implements Serializable {
        private int id;
        private String title;
        private String time;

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
    }
}
