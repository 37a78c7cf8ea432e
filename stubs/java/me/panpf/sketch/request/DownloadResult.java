// Stand-in for Sketch 2 (me.panpf:sketch, not served): a finished download (a() = its disk cache entry).
package me.panpf.sketch.request;

import java.io.File;

import me.panpf.sketch.cache.DiskCache;

public class DownloadResult {
    private final DiskCache.Entry mEntry;

    public DownloadResult(File file) {
        mEntry = () -> file;
    }

    public DiskCache.Entry a() {
        return mEntry;
    }
}
