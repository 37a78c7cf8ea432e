package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A title bar laid out as a ConstraintLayout (message and video pages), starting below the status
 * bar.
 */
public class ConstraintlayoutToolbar extends ConstraintLayout {
    public ConstraintlayoutToolbar(Context context) {
        super(context);
    }

    public ConstraintlayoutToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintlayoutToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
