package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line headline that scrolls sideways when it is longer than the view: postStartScroll
 * starts the scrolling once the view is laid out, finish stops it.
 */
public class BannerMarqueeTextView extends AppCompatTextView {
    public BannerMarqueeTextView(Context context) {
        this(context, null);
    }

    public BannerMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void postStartScroll() {
        post(() -> setSelected(true));
    }

    public void finish() {
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
