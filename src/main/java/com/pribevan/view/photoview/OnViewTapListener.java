package com.pribevan.view.photoview;

import android.view.View;

/** A single tap anywhere on a {@link PhotoView}, with the tap position in view coordinates. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
