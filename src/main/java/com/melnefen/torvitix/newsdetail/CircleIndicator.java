/*
 * Builds one dot view per adapter page when setViewPager is called and recolours every dot on each
 * page selection. The adapter's count is read only at that call, so call it after the pager has
 * its adapter, and again when the page count changes.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is white.
 */
public class CircleIndicator extends LinearLayout {
    /**
     * The pager last passed to setViewPager; listeners added for earlier pagers compare against it
     * and do nothing once it has changed.
     */
    private ViewPager viewPager;
    private final int dot;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 6dp in pixels, used as each dot's width and height; half of it goes on each side, so
        // dots sit 6dp apart (at density 2: 12px dots with 6px margins).
        dot = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View v = new View(getContext());
            LayoutParams lp = new LayoutParams(dot, dot);
            lp.leftMargin = dot / 2;
            lp.rightMargin = dot / 2;
            addView(v, lp);
        }
        select(pager.getCurrentItem());
        // Each call adds a new listener to the pager it is given; the check against viewPager
        // keeps a listener on an older pager from moving these dots.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) {
                    select(position);
                }
            }
        });
    }

    /**
     * Gives every dot a fresh oval background, white for position and translucent white for the
     * rest; a position out of range leaves all dots translucent.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            getChildAt(i).setBackground(d);
        }
    }
}
