/*
 * Resizes the activity's content view whenever a global layout changes the visible window height.
 * setListener attaches resize, first removing any listener it added before, so repeated calls
 * never stack listeners. removeListener detaches it. The view is picked once at construction.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen web page's input above the soft keyboard: while listening, the page's
 * content is shortened to the part of the window the keyboard leaves visible.
 */
public class AndroidBugActivityPanner {
    private final View content;
    private int usableHeightPrevious;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private AndroidBugActivityPanner(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // When the content frame has no child, the frame itself is resized.
        content = frame.getChildCount() > 0 ? frame.getChildAt(0) : frame;
    }

    public static AndroidBugActivityPanner getInstance(Activity activity) {
        return new AndroidBugActivityPanner(activity);
    }

    public void setListener(Activity activity) {
        removeListener();
        listener = this::resize;
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void removeListener() {
        if (listener != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            listener = null;
        }
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // Only a changed height sets new params, so the layout pass this triggers doesn't resize
        // again.
        if (usableHeight != usableHeightPrevious) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int full = content.getRootView().getHeight();
            // More than a quarter of the screen hidden counts as a keyboard. With a 2000 px root
            // and 1100 px visible, 900 > 500, so the height becomes 1100. With 1900 visible, 100 <
            // 500 restores MATCH_PARENT.
            lp.height = full - usableHeight > full / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
