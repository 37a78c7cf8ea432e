package com.selrovel.passport.net.interfaces;

/**
 * One passport request: sent with {@link #enqueue}, stopped with {@link #cancel}.
 */
public interface Call {
    void enqueue(CallBack callBack);

    void cancel();

    boolean isCanceled();
}
