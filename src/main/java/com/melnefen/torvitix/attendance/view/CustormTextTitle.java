package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title text of the channel module's pages and list headers; it follows the app's text size
 * and day/night colours like the other titles: a TextView.
 */
public class CustormTextTitle extends AppCompatTextView {
    public CustormTextTitle(Context context) {
        super(context);
    }

    public CustormTextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustormTextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
