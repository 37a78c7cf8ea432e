package com.melnefen.torvitix.attendance.bean;

/**
 * One entry of an error response's validator list: the field that failed and its message.
 */
public class ErrorItemBean {
    private String param;
    private String msg;

    public String getParam() {
        return param;
    }

    public String getMsg() {
        return msg;
    }
}
