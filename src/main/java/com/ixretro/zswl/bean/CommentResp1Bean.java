/*
 * Carries an error code and error text, both as Strings; the setters take lowercase parameters, so
 * the capitalised fields are assigned without this.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

public class CommentResp1Bean implements Serializable {

    private String ErrorCode;
    private String ErrorText;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorText() {
        return ErrorText;
    }

    public void setErrorText(String errorText) {
        ErrorText = errorText;
    }
}
