/*
 * Builds a ViewPager with a translucent bottom bar over it and turns the items with a main-thread
 * Handler that posts one Runnable again every five seconds. Callers set the items with setSource
 * and then call startScroll, which installs a new adapter and shows the first item. The scrolling
 * flag decides whether the Runnable goes on: pauseScroll clears it, goOnScroll sets it, and
 * detaching only drops the pending post, so attaching again resumes. Subclasses supply the item
 * views and react to each selected item.
 */
package com.melnefen.torvitix.view.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnefen.torvitix.view.banner.widget.LoopViewPager.TouchFullViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of items (setSource) that turns to the next item every few seconds while scrolling
 * is on (startScroll / goOnScroll, pauseScroll stops it), with a bottom bar holding the current
 * item's title (onTitleSlect) and what a subclass adds (the indicator).
 */
@SuppressWarnings("unchecked")
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * Delay between automatic turns, in milliseconds.
     */
    private static final long PERIOD = 5000;
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected final TouchFullViewPager mViewPager;
    protected final LinearLayout mBottomBar;
    protected final TextView mTitle;
    /**
     * Updated from the pager on each selected page and reset to 0 by startScroll.
     */
    protected int mCurrentPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scrolling;
    private boolean autoScrollEnable = true;
    private OnItemClickL onItemClickL;

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    /**
     * Goes on only while scrolling is on, auto-scroll is enabled and there are at least two items;
     * otherwise it stops posting itself until goOnScroll or an attach with scrolling on posts it
     * again.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (scrolling && autoScrollEnable && mDatas.size() > 1) {
                // Wraps to the first item after the last: with 4 items, index 3 goes to (3+1)%4 =
                // 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mViewPager = new TouchFullViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mBottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        mBottomBar.setBackgroundColor(Color.parseColor("#44000000"));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        // Weight 1 lets the title take the spare width of the bar, which pushes views added to the
        // bar later to its right end.
        mBottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change, by hand or by the timer, keeps the position, the title and the
                // subclass hook in step.
                mCurrentPosition = position;
                onTitleSlect(mTitle, position);
                onPageSelect(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public void onTitleSlect(TextView tv, int position) {
    }

    /** What a subclass does when another item comes (the indicator follows it). */
    protected void onPageSelect(int position) {
    }

    public T setSource(List<E> list) {
        // Only stores the list; startScroll must follow for the pager to show it.
        mDatas = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    public T setAutoScrollEnable(boolean enable) {
        autoScrollEnable = enable;
        return (T) this;
    }

    /** Whether the items can be swiped by hand. */
    public T setEnableTouch(boolean enable) {
        mViewPager.setIsTouch(enable);
        return (T) this;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** The item at a position, null when there is none. */
    public E getItemPosition(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public T setOnItemClickL(OnItemClickL listener) {
        onItemClickL = listener;
        return (T) this;
    }

    /** Shows the items from the first one and starts turning them. */
    public void startScroll() {
        // A new adapter makes the pager build its pages again from the current list.
        mViewPager.setAdapter(new Items());
        mCurrentPosition = 0;
        if (!mDatas.isEmpty()) {
            onTitleSlect(mTitle, 0);
            onPageSelect(0);
        }
        goOnScroll();
    }

    public void goOnScroll() {
        // Removing first keeps at most one turn pending, so repeated calls do not speed up the
        // timer.
        handler.removeCallbacks(next);
        scrolling = true;
        handler.postDelayed(next, PERIOD);
    }

    public void pauseScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer with a full period only if scrolling was on.
        if (scrolling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn but keeps the flag, so a later attach resumes.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class Items extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            // position is fixed for each page view, so the listener gets the item's index in the
            // list.
            view.setOnClickListener(v -> {
                if (onItemClickL != null) {
                    onItemClickL.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
