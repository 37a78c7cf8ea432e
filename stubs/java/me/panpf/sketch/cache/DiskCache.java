// Stand-in for Sketch 2 (me.panpf:sketch, not served): the disk cache entry a download yields.
package me.panpf.sketch.cache;

import java.io.File;

public interface DiskCache {
    interface Entry {
        File getFile();
    }
}
