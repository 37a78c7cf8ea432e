// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the answer to
// a permission request (a = onCall(permissions, granted)).
package com.app.picture.lib.interfaces;

public interface OnRequestPermissionListener {
    void a(String[] permissions, boolean isResult);
}
