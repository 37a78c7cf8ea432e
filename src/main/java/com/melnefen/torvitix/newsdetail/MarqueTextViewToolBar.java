package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;

import com.tormenix.xsb_richEditText.widget.MarqueeTextView;

/**
 * The title of a web page's title bar (include_app_webview_write_toolbar): one line that scrolls
 * sideways when the page's title is longer than the bar (the forum's MarqueeTextView).
 */
public class MarqueTextViewToolBar extends MarqueeTextView {
    public MarqueTextViewToolBar(Context context) {
        this(context, null);
    }

    public MarqueTextViewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
