package com.app.picture_editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * A picture edit: the picture to edit and where the edited copy goes. The edit opens the picture
 * editor ({@link IMGEditActivity}); its answer carries the copy's address in
 * {@link MediaStore#EXTRA_OUTPUT}, which is where the callers read it.
 * b(source, destination) makes one, a(context) is its intent, c(activity, fragment, requestCode)
 * starts it for the fragment's result.
 */
public final class Editor {
    private final Uri source;
    private final Uri destination;

    private Editor(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static Editor b(Uri source, Uri destination) {
        return new Editor(source, destination);
    }

    public Intent a(Context context) {
        Intent intent = new Intent(context, IMGEditActivity.class);
        intent.putExtra(IMGEditActivity.EXTRA_IMAGE_URI, source);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        return intent;
    }

    public void c(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(a(activity), requestCode);
    }
}
