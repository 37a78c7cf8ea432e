package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.WebView;

/**
 * The article page's web view. It keeps the text-selection menu it opened, so the page can close
 * it (dismissAction) when it goes to the background.
 */
public class MyAppWebView extends WebView {
    private ActionMode actionMode;

    public MyAppWebView(Context context) {
        super(context);
    }

    public MyAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        actionMode = super.startActionMode(callback);
        return actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        actionMode = super.startActionMode(callback, type);
        return actionMode;
    }

    /** Closes the text-selection menu if one is open. */
    public void dismissAction() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }
}
