// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): one picked
// item. g() = getPath, C() = getCompressPath (the stand-in compresses nothing: the item itself),
// v0/t0 = setPath/setRealPath, K() = isCut (the stand-in crops nothing).
package com.app.picture.lib.entity;

import android.net.Uri;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String compressPath;

    public static LocalMedia of(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        media.realPath = media.path;
        return media;
    }

    public String g() {
        return path;
    }

    public boolean K() {
        return false;
    }

    public String getRealPath() {
        return realPath;
    }

    public String C() {
        return compressPath != null ? compressPath : realPath != null ? realPath : path;
    }

    public void v0(String path) {
        this.path = path;
    }

    public void t0(String realPath) {
        this.realPath = realPath;
    }
}
