/*
 * Holds a short reply: a status code, a message and a payload that is a single String, with
 * getters and setters.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of captcha/login style calls: status and message.
 */
public class CheckCodeEntity implements Serializable {
    private int status_code;
    private String message;
    /**
     * A plain string rather than an object; it is null when the reply carries none.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
