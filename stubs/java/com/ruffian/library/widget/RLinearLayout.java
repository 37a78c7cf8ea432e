// Stand-in for RWidgetHelper (com.ruffian.library.widget, JitPack only): a LinearLayout with a helper that
// paints a rounded, stroked background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends android.widget.LinearLayout {
    private final RBaseHelper<RLinearLayout> mHelper = new RBaseHelper<>(this);

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        return mHelper;
    }
}
