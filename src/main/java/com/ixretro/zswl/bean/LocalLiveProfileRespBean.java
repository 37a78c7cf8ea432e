/*
 * Holds a status code, a message and one DataBean with an id, a status and a title; getData
 * returns null until setData runs.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of the city live profile: status 1 when city live is open.
 */
public class LocalLiveProfileRespBean implements Serializable {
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

    /**
     * Static nested, so it is built on its own and then set onto the reply.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * This status is separate from the outer status_code; as an int it reads 0 when never set,
         * so an unset profile looks the same as one sent with 0.
         */
        private int status;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
