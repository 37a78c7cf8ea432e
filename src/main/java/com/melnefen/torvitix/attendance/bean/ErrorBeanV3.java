/*
 * Error payload with a status, validator items and a message that may sit in either of two fields;
 * getMessage prefers Message when non-empty, and setMessage fills only message, so a non-empty
 * Message still wins.
 */
package com.melnefen.torvitix.attendance.bean;

import android.text.TextUtils;

import java.util.List;

public class ErrorBeanV3 {

    private String message;
    private int status;
    private String Message;
    private List<ErrorItemBean> validator;

    public String getMessage() {
        return TextUtils.isEmpty(Message) ? message : Message;
    }

    public int getStatus() {
        return status;
    }

    public List<ErrorItemBean> getValidator() {
        return validator;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidator(List<ErrorItemBean> validator) {
        this.validator = validator;
    }
}
