// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the kinds of
// media a selection shows. a() = ofImage.
package com.app.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private SelectMimeType() {
    }

    public static int a() {
        return TYPE_IMAGE;
    }
}
