/*
 * Holds a server reply with a status code, a message and an AppInfoBean payload, through plain
 * getters and setters.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of apps/info: the app record.
 */
public class AppInfoResponse implements Serializable {
    private int status_code;
    private String message;
    /**
     * Stays null until it is set, so a reply without a payload makes getData return null.
     */
    private AppInfoBean data;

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

    public AppInfoBean getData() {
        return data;
    }

    public void setData(AppInfoBean data) {
        this.data = data;
    }
}
