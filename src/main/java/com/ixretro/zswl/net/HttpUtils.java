/*
 * Sends requests on one shared OkHttpClient with 15-second connect and read timeouts. get and post
 * build a Request and hand it to enqueue, which runs the call asynchronously and reads the whole
 * reply on an OkHttp worker thread. It then posts onSuccess or onFailure to a main-looper Handler,
 * so callbacks may touch views.
 */
package com.ixretro.zswl.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Small OkHttp wrapper: GET (optionally with headers) and POST of a JSON text; the reply body is
 * handed to the callback on the main thread, failures to onError.
 */
public class HttpUtils {
    /**
     * Only onSuccess must be written. onFailure does nothing by default, so a caller that does not
     * override it gets no signal when a request fails.
     */
    public abstract static class HttpCallbback {
        public abstract void onSuccess(String result);

        public void onFailure() {
        }
    }

    /**
     * A single client for all calls shares one connection pool and one set of dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, HttpCallbback callback) {
        get(url, null, callback);
    }

    public static void get(String url, Map<String, String> headers, HttpCallbback callback) {
        Request.Builder b = new Request.Builder().url(url);
        // A null map sends the request with no extra headers.
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        enqueue(b.build(), callback);
    }

    public static void post(String url, String json, HttpCallbback callback) {
        // A null json posts an empty body that still carries the JSON content type.
        RequestBody body = RequestBody.create(json == null ? "" : json, MediaType.parse("application/json; charset=utf-8"));
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    private static void enqueue(Request request, final HttpCallbback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    // Connection failures and timeouts are logged with the exception, and the
                    // callback gets no detail about them.
                    Log.d(APIConstants.LOG_TAG, "request failed: " + e);
                    callback.onFailure();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to a string before close() and before switching threads,
                // because a closed response body can no longer be read.
                final String body = response.body() == null ? "" : response.body().string();
                // isSuccessful covers 2xx codes only. Any other status goes to onFailure, and its
                // body is discarded.
                final boolean ok = response.isSuccessful();
                response.close();
                MAIN.post(() -> {
                    if (ok) callback.onSuccess(body);
                    else callback.onFailure();
                });
            }
        });
    }
}
