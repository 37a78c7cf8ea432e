package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer over a (VR) video that takes the taps for play and pause. */
public class VrVideoExtraLayout extends FrameLayout {
    public VrVideoExtraLayout(Context context) {
        super(context);
    }

    public VrVideoExtraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VrVideoExtraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
