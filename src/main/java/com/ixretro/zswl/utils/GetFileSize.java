package com.ixretro.zswl.utils;

import java.io.File;

/**
 * Size of a file or folder in bytes.
 */
public class GetFileSize {
    public static long getFileSizes(File f) throws Exception {
        return DataCleanManager.folderSize(f);
    }
}
