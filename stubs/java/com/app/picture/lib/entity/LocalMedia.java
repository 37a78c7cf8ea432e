// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): one picked
// item. g() = getAvailablePath (the edited copy when there is one, else the item), C() =
// getCompressPath (the stand-in compresses nothing: the available path), v0/t0 =
// setPath/setRealPath, K() = isCut (edited in the preview), setCutPath (the editor's copy).
package com.app.picture.lib.entity;

import android.net.Uri;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String compressPath;
    private String cutPath;

    public static LocalMedia of(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        media.realPath = media.path;
        return media;
    }

    public String g() {
        return K() ? cutPath : path;
    }

    public boolean K() {
        return cutPath != null && !cutPath.isEmpty();
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String C() {
        return compressPath != null ? compressPath : K() ? cutPath : realPath != null ? realPath : path;
    }

    public void v0(String path) {
        this.path = path;
    }

    public void t0(String realPath) {
        this.realPath = realPath;
    }
}
