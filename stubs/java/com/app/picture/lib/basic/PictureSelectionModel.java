// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the settings
// of one selection. The platform picker honours the kind and whether more than one may be picked;
// the look, compression and engine settings are kept and have no effect. d(launcher) = forResult.
// With an edit interceptor (g0) a selection of pictures goes through the library's screen
// (PictureSelectorSupporterActivity), whose preview hands a picked picture to it.
package com.app.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.app.picture.lib.config.SelectMimeType;
import com.app.picture.lib.engine.ImageEngine;
import com.app.picture.lib.entity.LocalMedia;
import com.app.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.app.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.app.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private OnMediaEditInterceptListener editListener;
    private int maxSelect = 9;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** the most items one selection takes */
    public PictureSelectionModel t0(int max) {
        maxSelect = max;
        return this;
    }

    /** the items already selected */
    public PictureSelectionModel a1(List<LocalMedia> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    public PictureSelectionModel c1(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionModel n0(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel G0(OnPermissionsInterceptListener listener) {
        return this;
    }

    public PictureSelectionModel g0(OnMediaEditInterceptListener listener) {
        editListener = listener;
        return this;
    }

    public PictureSelectionModel w0(int value) {
        return this;
    }

    public PictureSelectionModel x0(int value) {
        return this;
    }

    public PictureSelectionModel u0(int value) {
        return this;
    }

    public PictureSelectionModel u(boolean value) {
        return this;
    }

    public PictureSelectionModel R(boolean value) {
        return this;
    }

    public PictureSelectionModel k(boolean value) {
        return this;
    }

    public PictureSelectionModel s(boolean value) {
        return this;
    }

    public PictureSelectionModel m(boolean value) {
        return this;
    }

    public PictureSelectionModel H(boolean value) {
        return this;
    }

    public PictureSelectionModel I(boolean value) {
        return this;
    }

    public PictureSelectionModel f(boolean value) {
        return this;
    }

    public PictureSelectionModel O(boolean value) {
        return this;
    }

    /** opens the picker; its answer comes to the launcher's callback */
    public void d(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType == SelectMimeType.TYPE_VIDEO ? "video/*"
                : mimeType == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect - selected.size() > 1);
        if (editListener != null && mimeType == SelectMimeType.TYPE_IMAGE) {
            PictureSelectorSupporterActivity.editListener = editListener;
            intent = new Intent(activity, PictureSelectorSupporterActivity.class).putExtra(PictureSelectorSupporterActivity.EXTRA_PICK, intent);
        }
        launcher.launch(intent);
    }
}
