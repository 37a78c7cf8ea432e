/*
 * Holds the hot-search reply: a status code, a message and a list of SearchKeysData entries. Every
 * element must itself be Serializable for Java serialization of the reply to succeed.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of keywords/recommend: hot search words.
 */
public class SearchKeysBean implements Serializable {
    private int status_code;
    private String message;
    private List<SearchKeysData> data;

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

    public List<SearchKeysData> getData() {
        return data;
    }

    public void setData(List<SearchKeysData> data) {
        this.data = data;
    }
}
