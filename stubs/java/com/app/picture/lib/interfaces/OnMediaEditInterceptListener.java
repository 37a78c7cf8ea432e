// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the app's
// editor for a picked item (a = onStartMediaEdit).
package com.app.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

import com.app.picture.lib.entity.LocalMedia;

public interface OnMediaEditInterceptListener {
    void a(Fragment fragment, LocalMedia media, int requestCode);
}
