/*
 * Watches global layouts of the activity's decor view and compares the visible window height with
 * the last height recorded. A drop of more than 200 px reports the keyboard shown, and a rise of
 * more than 200 px reports it hidden, each with the difference. The first layout only records the
 * height. setListener builds the watcher and attaches the listener, and the notify switch stops
 * and restarts reporting while heights are still tracked.
 */
package com.ixretro.zswl.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the window; telling
 * can be paused (e.g. in full screen).
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * Stays 0 until the first layout, which sets the baseline.
     */
    private int rootViewVisibleHeight;
    private boolean notify = true;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) return;
                // Changes of 200 px or less are ignored and keep the baseline; a visible height
                // going from 1800 to 1000 reports keyBoardShow(800).
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (notify && listener != null) listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    // The baseline moves even while reporting is off, so switching it back on does
                    // not report a change that happened in the meantime.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (notify && listener != null) listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setNotifyDisabled() {
        notify = false;
    }

    public void setNotifyEnable() {
        notify = true;
    }

    public static SoftKeyBoardListener setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener l = new SoftKeyBoardListener(activity);
        l.listener = listener;
        return l;
    }
}
