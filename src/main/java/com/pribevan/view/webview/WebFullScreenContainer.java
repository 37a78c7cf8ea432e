package com.pribevan.view.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The black frame a web page's video is shown in when it goes full screen; it lies over the whole
 * window and keeps touches from reaching the page under it.
 */
public class WebFullScreenContainer extends FrameLayout {
    public WebFullScreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
