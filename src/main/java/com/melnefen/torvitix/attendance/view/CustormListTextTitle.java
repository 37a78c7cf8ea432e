package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title text of a list item in the channel module; like CustormTextTitle, a TextView that
 * takes the app's text size and colours.
 */
public class CustormListTextTitle extends AppCompatTextView {
    public CustormListTextTitle(Context context) {
        super(context);
    }

    public CustormListTextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustormListTextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
