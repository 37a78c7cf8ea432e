package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the newer pages (comments, music choice): the same bar as AppToolbar.
 */
public class NewAppToolbar extends AppToolbar {
    public NewAppToolbar(Context context) {
        super(context);
    }

    public NewAppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewAppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
