// Stand-in for the picture selector library the app bundles as com.app.picture.lib (not in the tree,
// not served): the selection opens the platform's document picker for pictures or videos, and its
// answer is read back as LocalMedia. Obfuscated names as the callers use them: b(activity) = create,
// i(mimeType) = openGallery, g(intent) = obtainSelectorList.
package com.app.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.app.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector b(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel i(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** the picked items of a picker answer: the library screen's selection, its data, or each item of its clip data */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> g(Intent data) {
        ArrayList<LocalMedia> out = new ArrayList<>();
        if (data == null) {
            return out;
        }
        if (data.hasExtra(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION)) {
            return (ArrayList<LocalMedia>) data.getSerializableExtra(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION);
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                out.add(LocalMedia.of(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            out.add(LocalMedia.of(data.getData()));
        }
        return out;
    }
}
