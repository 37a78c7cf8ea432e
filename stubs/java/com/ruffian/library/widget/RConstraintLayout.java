// Stand-in for RWidgetHelper (com.ruffian.library.widget, JitPack only): a ConstraintLayout with a helper that
// paints a rounded, stroked background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final RBaseHelper<RConstraintLayout> mHelper = new RBaseHelper<>(this);

    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<RConstraintLayout> getHelper() {
        return mHelper;
    }
}
