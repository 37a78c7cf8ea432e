package com.core.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.core.network.option.LazyClientLoader;
import com.core.network.option.UrlTransform;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds what every task shares: the application context, the OkHttp client (built on first use
 * from the {@link LazyClientLoader}) and the {@link UrlTransform} that resolves a task's api into a url.
 */
public final class ApiManager {
    private static Context context;
    private static LazyClientLoader clientLoader;
    private static UrlTransform urlTransform;
    private static volatile OkHttpClient client;
    private static Boolean debuggable;
    private static Handler mainHandler;

    private ApiManager() {
    }

    /**
     * Set up by the application before the first request.
     */
    public static void init(Context ctx, LazyClientLoader loader, UrlTransform transform) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        clientLoader = loader;
        urlTransform = transform;
        client = null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * True for a debuggable build (the manifest's debuggable flag), which turns on request logging.
     */
    public static boolean isDebuggable() {
        if (debuggable == null) {
            if (context == null) {
                return false;
            }
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable;
    }

    public static void setDebuggable(boolean value) {
        debuggable = value;
    }

    public static OkHttpClient getClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (ApiManager.class) {
                c = client;
                if (c == null) {
                    OkHttpClient.Builder builder = clientLoader != null ? clientLoader.newBuilder() : null;
                    c = builder != null ? builder.build() : new OkHttpClient();
                    client = c;
                }
            }
        }
        return c;
    }

    /**
     * The url for an api, as the {@link UrlTransform} makes it (the api as it is without one).
     */
    public static String getUrl(String api, boolean useBackup) {
        if (urlTransform == null) {
            return api;
        }
        return toApiHost(urlTransform.onUrlTransform(api == null ? "" : api, useBackup));
    }

    /**
     * A url on a fixed IP address (a server of the app's own network, out of reach here) goes to
     * the host of the base url instead, with its path and query kept.
     */
    private static String toApiHost(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null || !parsed.host().matches("\\d+\\.\\d+\\.\\d+\\.\\d+") || parsed.host().startsWith("127.")) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(urlTransform.onUrlTransform("", false));
        if (base == null || base.host().equals(parsed.host())) {
            return url;
        }
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * The base url requests are sent to.
     */
    public static String getBaseUrl() {
        return getUrl("", false);
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
