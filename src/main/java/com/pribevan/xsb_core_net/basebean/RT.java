package com.pribevan.xsb_core_net.basebean;

/**
 * Envelope of an api reply: {"code":0,"message":"","data":{...}}.
 *
 * @param <T> type of data
 */
public class RT<T> {
    public int code;
    public String message;
    public T data;
    /**
     * true when this reply was read from the local cache
     */
    public boolean isFromCache;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    @Override
    public String toString() {
        return "RT{code=" + code + ", message='" + message + "', data=" + data + ", isFromCache=" + isFromCache + '}';
    }
}
