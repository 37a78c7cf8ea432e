/*
 * Adds a row of dots to the bottom bar and colours them again for each selected item. startScroll
 * builds one dot for each item before the base class selects the first item, so the first
 * colouring finds the dots already there.
 */
package com.melnefen.torvitix.view.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A banner with a dot for each item at the right of its bottom bar; the current item's dot is
 * white, the others grey.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private final LinearLayout indicator;
    private final int dot;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dots are 6dp square, with a 3dp gap before each one.
        dot = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        indicator = new LinearLayout(context);
        // Added after the title, whose weight keeps this row at the right end of the bar.
        mBottomBar.addView(indicator);
    }

    @Override
    public void startScroll() {
        indicator.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            View v = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.leftMargin = dot / 2;
            indicator.addView(v, lp);
        }
        super.startScroll();
    }

    @Override
    protected void onPageSelect(int position) {
        // Each dot gets a new oval drawable; with 4 dots and position 2, the third dot is white
        // and the others take the paler colour.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicator.getChildAt(i).setBackground(d);
        }
    }
}
