/*
 * Generic reply wrapper: a status code, a message and a payload of type T, all with getters and
 * setters.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Generic server reply: status_code, message and a typed data payload.
 */
public class BaseBean<T> implements Serializable {
    private int status_code;
    private String message;
    /**
     * T is erased at run time, so whatever fills this field must supply the concrete type itself.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
