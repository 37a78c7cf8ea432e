package com.selrovel.passport.net.interfaces;

import com.selrovel.passport.net.response.Response;

import java.io.IOException;

/**
 * The answer of a passport {@link Call}, on the main thread: a transport failure, or the response.
 */
public interface CallBack {
    void onFailure(int errorCode, String errorMsg);

    void onResponse(Response response) throws IOException;
}
