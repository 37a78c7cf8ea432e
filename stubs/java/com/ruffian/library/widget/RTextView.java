// Stand-in for RWidgetHelper (com.ruffian.library.widget, JitPack only): a TextView with a helper that
// paints a rounded, stroked background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends androidx.appcompat.widget.AppCompatTextView {
    private final RBaseHelper<RTextView> mHelper = new RBaseHelper<>(this);

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<RTextView> getHelper() {
        return mHelper;
    }
}
