/*
 * setViewPager puts one TextView per title into the inner row and links tabs and pager both ways:
 * a tap sets the pager's item, and the pager's page listener calls select. select recolours the
 * tabs, scrolls the chosen one toward the centre and redraws. onDraw then paints the dividers and
 * the underline over the laid-out tabs from currentTab.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a ViewPager, one per title, that scroll sideways when they don't fit: a tap turns the
 * pager, the current tab is underlined in the indicator colour and tabs are split by dividers.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child; tab i is child i and pager page i.
     */
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Used both as each tab's side padding and as the underline's inset from the tab's edges.
     */
    private int tabPadding;
    /**
     * Zero by default, so no dividers are drawn until setDividerWidth gives a positive width.
     */
    private float dividerWidth;
    private float dividerPadding;
    private final int indicatorHeight;
    private OnTabSelectListener listener;
    private ViewPager.OnPageChangeListener pageListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row is stretched to the full width when the tabs fit; setWillNotDraw(false) is
        // needed because a ViewGroup otherwise skips onDraw, which draws the underline.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorPaint.setColor(Color.parseColor("#F04B4B"));
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        // Without removing the old listener, an earlier pager would still move these tabs.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(v -> {
                // onTabReselect fires only when the tapped tab is already the current one.
                if (currentTab == index && listener != null) {
                    listener.onTabReselect(index);
                }
                viewPager.setCurrentItem(index);
            });
            // Each tab has weight 1, so the row's spare width is split evenly among them.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        // Brings the tabs in line with the pager's current page straight away instead of waiting
        // for a page change.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: left 600, width 200 and a view 400 wide give 600 - (400 - 200) / 2
            // = 500; Math.max keeps the first tabs from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerWidth(float width) {
        dividerWidth = width;
        invalidate();
    }

    public void setDividerPadding(float padding) {
        dividerPadding = padding;
        invalidate();
    }

    public void setTabPadding(float padding) {
        // The float is truncated to whole pixels, and tabs already built get the new padding too.
        tabPadding = (int) padding;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (dividerWidth > 0) {
            dividerPaint.setStrokeWidth(dividerWidth);
            // Dividers go only between tabs, at the right edge of every tab but the last, inset
            // top and bottom by dividerPadding.
            for (int i = 0; i < tabs.getChildCount() - 1; i++) {
                float x = tabs.getChildAt(i).getRight();
                canvas.drawLine(x, dividerPadding, x, height - dividerPadding, dividerPaint);
            }
        }
        // getChildAt gives null for a position with no tab, so nothing is drawn before there are
        // tabs.
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            // The underline sits under the text area: a tab spanning 100 to 300 with 36 px padding
            // gets a bar from 136 to 264 along the bottom.
            canvas.drawRect(tab.getLeft() + tabPadding, height - indicatorHeight, tab.getRight() - tabPadding, height, indicatorPaint);
        }
    }
}
