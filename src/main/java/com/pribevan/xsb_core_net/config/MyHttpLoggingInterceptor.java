/*
 * Wraps OkHttp's HttpLoggingInterceptor so that request and response logs go to the caller's
 * logger. Each request passes straight through the wrapped interceptor, and setLevel returns this
 * so it can be chained while the client is built.
 */
package com.pribevan.xsb_core_net.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request/response log of debug builds, written through the given logger.
 */
public class MyHttpLoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    public MyHttpLoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
        delegate = new HttpLoggingInterceptor(logger);
    }

    /**
     * Until this is called, the wrapped interceptor keeps OkHttp's default level of NONE and logs
     * nothing.
     */
    public MyHttpLoggingInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        delegate.setLevel(level);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
