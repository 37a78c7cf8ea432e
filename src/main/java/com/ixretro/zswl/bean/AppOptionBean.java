/*
 * Holds the options reply as a status code, a message and a list of code/value/name entries. This
 * class has no search method, so finding an option by code is left to the caller.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/options: app switches by code (SLIDE_IMAGE_AD, LIST_IMAGE_AD, START_IMAGE_AD).
 */
public class AppOptionBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set. Readers must tell a missing list apart from an empty one.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One option: code identifies it, value holds its setting as text and name holds a label. None
     * of these is parsed or checked here.
     */
    public static class DataBean implements Serializable {
        private String code;
        private String value;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
