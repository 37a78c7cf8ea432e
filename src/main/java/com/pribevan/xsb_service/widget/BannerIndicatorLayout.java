/*
 * Shows one indicator view per banner item in a centered horizontal row and keeps them in step
 * with a ViewPager. setAdapter must come before setupWithViewPager. Setup detaches the old pager,
 * recycles the old views, creates new ones through IndicatorAdapter.getView and registers the page
 * listener. Each scroll maps the pager position onto the indicator count and reports the current
 * and next views to the adapter.
 */
package com.pribevan.xsb_service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_service.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 头图指示点：每个头图一个点（由 IndicatorAdapter 提供），跟随 ViewPager 的滑动回调
 * onPagerScrolled（当前点与下一个点），无限轮播的位置按真实条数取余。
 */
public class BannerIndicatorLayout extends LinearLayout {
    public interface IndicatorAdapter {
        View getView(int position, View convertView, ViewGroup parent);

        void onPagerScrolled(int position, View currentView, float positionOffset, int positionOffsetPixels, View nextView, float nextPositionOffset);
    }

    private IndicatorAdapter adapter;
    private ViewPager viewPager;
    /**
     * Holds views removed by resetBannerView; they are handed back as convertView to getView and
     * dropped after each setup.
     */
    private final List<View> recycled = new ArrayList<>();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int count = getChildCount();
            if (adapter == null || count == 0) return;
            // The position is taken modulo the number of indicators, so an endless pager maps back
            // onto them; for example, with 3 indicators position 7 gives current 1 and next 2, and
            // position 8 gives current 2 and next 0.
            int current = position % count;
            int next = (position + 1) % count;
            View currentView = getChildAt(current);
            // With a single indicator, current and next are the same, so nextView is null.
            View nextView = next == current ? null : getChildAt(next);
            // The next view's offset is the complement of the current one; for example 0.25 gives
            // 0.75.
            adapter.onPagerScrolled(current, currentView, positionOffset, positionOffsetPixels, nextView, 1f - positionOffset);
        }
    };

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Takes the dots out (kept for reuse as convertView).
     */
    public void resetBannerView() {
        for (int i = 0; i < getChildCount(); i++) {
            recycled.add(getChildAt(i));
        }
        removeAllViews();
    }

    public void setupWithViewPager(ViewPager pager) {
        // Removing the listener from the previous pager stops it from driving these views after a
        // switch.
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        resetBannerView();
        if (pager == null || adapter == null) return;
        PagerAdapter pagerAdapter = pager.getAdapter();
        // A BannerAdapter reports its real item count instead of the pager count; other adapters
        // use getCount, and a missing adapter gives no indicators.
        int count = pagerAdapter instanceof BannerAdapter ? ((BannerAdapter) pagerAdapter).getRealCount()
                : pagerAdapter == null ? 0 : pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = recycled.isEmpty() ? null : recycled.remove(0);
            addView(adapter.getView(i, convertView, this));
        }
        // Recycled views that were not reused are discarded.
        recycled.clear();
        pager.addOnPageChangeListener(pageListener);
        if (count > 0) {
            // An initial call with offset 0 lets the adapter style the indicators for the current
            // page before any scroll.
            pageListener.onPageScrolled(pager.getCurrentItem(), 0f, 0);
        }
    }
}
