package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title of a web page's title bar (include_app_webview_write_toolbar): one line that scrolls
 * sideways when the page's title is longer than the bar.
 */
public class MarqueTextViewToolBar extends AppCompatTextView {
    public MarqueTextViewToolBar(Context context) {
        this(context, null);
    }

    public MarqueTextViewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // the bar's title never takes focus, yet it scrolls
        return true;
    }
}
