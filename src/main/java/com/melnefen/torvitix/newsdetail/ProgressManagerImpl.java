package com.melnefen.torvitix.newsdetail;

import android.text.TextUtils;
import android.util.LruCache;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * The play positions of the channel's videos, kept in memory by url (the last 100 urls), so a list
 * or detail player goes on where the same video was left.
 */
public class ProgressManagerImpl extends ProgressManager {
    private static ProgressManagerImpl instance;
    private final LruCache<Integer, Long> mCache = new LruCache<>(100);

    public static synchronized ProgressManagerImpl getInstance() {
        if (instance == null) instance = new ProgressManagerImpl();
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) return;
        if (progress == 0) {
            clearSavedProgressByUrl(url);
            return;
        }
        mCache.put(url.hashCode(), progress);
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        Long pro = mCache.get(url.hashCode());
        return pro == null ? 0 : pro;
    }

    public void clearSavedProgressByUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        mCache.remove(url.hashCode());
    }
}
