// Stand-in for RWidgetHelper (com.ruffian.library.widget, JitPack only): a View with a helper that
// paints a rounded, stroked background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends android.view.View {
    private final RBaseHelper<RView> mHelper = new RBaseHelper<>(this);

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<RView> getHelper() {
        return mHelper;
    }
}
