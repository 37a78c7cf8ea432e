package com.core.network.option;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttp client configuration; asked once, when the first request is made.
 */
public interface LazyClientLoader {
    OkHttpClient.Builder newBuilder();
}
