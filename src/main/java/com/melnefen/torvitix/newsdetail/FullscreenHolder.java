package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The black full-screen layer a web page's video plays in; it keeps the touches to itself.
 */
public class FullscreenHolder extends FrameLayout {
    public FullscreenHolder(Context ctx) {
        super(ctx);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        return true;
    }
}
