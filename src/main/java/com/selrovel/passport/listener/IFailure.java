package com.selrovel.passport.listener;

/**
 * Failure half of every passport callback: the error code (HTTP status or the server's code) and its message.
 */
public interface IFailure {
    void onFailure(int errorCode, String errorMsg);
}
