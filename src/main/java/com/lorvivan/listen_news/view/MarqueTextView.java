/*
 * A text view that always reports itself as focused, so behaviour that needs focus, such as
 * marquee scrolling, keeps running without real focus.
 */
package com.lorvivan.listen_news.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvivan.view.RRTextView;

public class MarqueTextView extends RRTextView {
    public MarqueTextView(Context context) {
        super(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
