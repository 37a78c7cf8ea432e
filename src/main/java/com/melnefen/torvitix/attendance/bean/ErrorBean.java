/*
 * Error payload that accepts lowercase or capitalized fields: getCode returns code when positive,
 * else Code, and getMessage returns Message when non-empty, else message.
 */
package com.melnefen.torvitix.attendance.bean;

import android.text.TextUtils;

public class ErrorBean {

    private String message;
    private int code;
    private int Code;
    private String Message;

    public int getCode() {
        return code <= 0 ? Code : code;
    }

    public String getMessage() {
        return TextUtils.isEmpty(Message) ? message : Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
