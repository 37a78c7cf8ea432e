package com.pribevan.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's decor view and reports when the soft keyboard opens or closes, with the
 * keyboard height (the part of the window the visible frame no longer covers).
 */
public class KeyboardStateMonitor implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardListener {
        void onKeyboardChange(boolean visibility, int height);
    }

    private View decorView;
    private KeyboardListener keyboardListener;
    private boolean visible;
    private int lastHeight;

    private KeyboardStateMonitor(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardStateMonitor create(Activity activity) {
        return new KeyboardStateMonitor(activity);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        if (decorView == null)
            return;
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        int height = rootHeight - rect.bottom;
        // Less than a fifth of the screen is taken as the navigation bar, not the keyboard.
        boolean nowVisible = height > rootHeight / 5;
        if (nowVisible != visible || (nowVisible && height != lastHeight)) {
            visible = nowVisible;
            lastHeight = nowVisible ? height : 0;
            if (keyboardListener != null)
                keyboardListener.onKeyboardChange(visible, lastHeight);
        }
    }

    public void release() {
        if (decorView != null)
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        decorView = null;
        keyboardListener = null;
    }
}
