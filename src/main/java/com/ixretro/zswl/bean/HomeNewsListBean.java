/*
 * Carries a status code, a message and a list of ClummBean entries; status_code is a primitive
 * int, so a reply that never sets it reads as 0.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the home column list.
 */
public class HomeNewsListBean implements Serializable {
    private int status_code;
    private String message;
    private List<ClummBean> data;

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

    public List<ClummBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getData.
     */
    public void setData(List<ClummBean> data) {
        this.data = data;
    }
}
