/*
 * Wraps OkHttp so each passport request becomes a Call whose results are posted to the main
 * thread. newCall creates the OkHttp call at once, and enqueue sends it. The whole body is read on
 * OkHttp's worker thread and the response is closed there. The status and text are then posted
 * through the main-looper handler. Transport and body-read errors become ERROR_NETWORK, while a
 * cancelled call reports nothing.
 */
package com.selrovel.passport.net;

import android.os.Handler;
import android.os.Looper;

import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.CallBack;
import com.selrovel.passport.net.response.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The passport SDK's HTTP client (over OkHttp); answers come back on the main thread.
 */
public class ZbHttpClient {
    /** Code of a request that could not reach the server. */
    public static final int ERROR_NETWORK = -1;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread enqueues.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ZbHttpClient(Builder builder) {
        // One seconds value bounds both connecting and each read; Builder's default is 15.
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    public Call newCall(final Request request) {
        final okhttp3.Call call = client.newCall(request);
        return new Call() {
            @Override
            public void enqueue(final CallBack callBack) {
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call c, IOException e) {
                        // A cancelled call stays silent, so cancelling suppresses the failure
                        // callback.
                        if (c.isCanceled()) return;
                        mainHandler.post(() -> callBack.onFailure(ERROR_NETWORK, "网络连接失败，请检查网络"));
                    }

                    @Override
                    public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                        final Response answer;
                        // try-with-resources closes the response even when reading the body
                        // throws; a missing body becomes an empty string.
                        try (okhttp3.Response r = response) {
                            answer = new Response(r.code(), r.body() == null ? "" : r.body().string());
                        } catch (IOException e) {
                            // A body-read failure goes through onFailure, which again skips
                            // cancelled calls.
                            onFailure(c, e);
                            return;
                        }
                        mainHandler.post(() -> {
                            try {
                                callBack.onResponse(answer);
                            } catch (IOException e) {
                                // An IOException thrown by the callback's own handling becomes an
                                // ERROR_NETWORK failure carrying the exception's message.
                                callBack.onFailure(ERROR_NETWORK, e.getMessage());
                            }
                        });
                    }
                });
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCanceled() {
                return call.isCanceled();
            }
        };
    }

    public static class Builder {
        private int timeoutSeconds = 15;

        public Builder timeout(int seconds) {
            this.timeoutSeconds = seconds;
            return this;
        }

        public ZbHttpClient build() {
            return new ZbHttpClient(this);
        }
    }
}
