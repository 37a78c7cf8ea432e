/*
 * Keeps one lazily built HttpProxyCacheServer in a static field and hands it out through getProxy.
 * The two query methods call getProxy first, so the field is set before they read it.
 */
package com.melnefen.torvitix.djh.activity.video.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

import java.io.File;

public class ProxyVideoCacheManager {


    /**
     * Stays null until the first getProxy call. Every later call returns this same instance,
     * whatever Context it is given.
     */
    private static HttpProxyCacheServer proxyCacheServer;

    private ProxyVideoCacheManager() {

    }


    public static boolean isCacheDirectoryUsable(Context context) {
        // Called only to make sure proxyCacheServer is set; the returned value is ignored.
        getProxy(context);
        File file = proxyCacheServer.h();
        return StorageUtils.b(file);
    }

    public static boolean isVideoCached(Context context, String url) {
        getProxy(context);
        File tmpFile = proxyCacheServer.m(url);
        File file = proxyCacheServer.g(url);
        // True only when both file checks pass. The && skips the second check if the first fails.
        return StorageUtils.a(tmpFile.getAbsolutePath()) && StorageUtils.a(file.getAbsolutePath());
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        return proxyCacheServer == null ? (proxyCacheServer = newProxyServer(context)) : proxyCacheServer;
    }

    private static HttpProxyCacheServer newProxyServer(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .i(512 * 1024 * 1024)
                .b();
    }
}
