/*
 * Holds a reply whose only fixed parts are a status code and a message. Because data is typed
 * Object, a caller checks its runtime type before casting, and a wrong cast throws
 * ClassCastException.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Status and message reply.
 */
public class SimpleRespBean implements Serializable {
    private int status_code;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
