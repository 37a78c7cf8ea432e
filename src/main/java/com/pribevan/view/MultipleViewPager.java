package com.pribevan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the video pages. When the last page is reached, or the user keeps dragging past
 * it, it asks its {@link OnViewPagerFlashListener} for more pages once, until the owner calls
 * {@link #onLoadComplete()}.
 */
public class MultipleViewPager extends ViewPager {
    /** Told when more pages are wanted; override {@link #onLoadMore()} (or the older {@link #onFlash()}). */
    public abstract static class OnViewPagerFlashListener {
        public void onFlash() {
        }

        public void onLoadMore() {
            onFlash();
        }
    }

    private OnViewPagerFlashListener onViewPagerFlashListener;
    private boolean loading;

    public MultipleViewPager(Context context) {
        this(context, null);
    }

    public MultipleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            private int state;

            @Override
            public void onPageSelected(int position) {
                if (isLastPage(position)) {
                    requestMore();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.state = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (state == SCROLL_STATE_DRAGGING && positionOffset == 0f && isLastPage(position)) {
                    requestMore();
                }
            }
        });
    }

    private boolean isLastPage(int position) {
        PagerAdapter adapter = getAdapter();
        return adapter != null && adapter.getCount() > 0 && position == adapter.getCount() - 1;
    }

    private void requestMore() {
        if (loading || onViewPagerFlashListener == null) {
            return;
        }
        loading = true;
        onViewPagerFlashListener.onLoadMore();
    }

    public boolean isLoading() {
        return loading;
    }

    /** The owner's load finished (with or without new pages); the next end of the pages asks again. */
    public void onLoadComplete() {
        loading = false;
    }

    public void setOnViewPagerFlashListener(OnViewPagerFlashListener listener) {
        this.onViewPagerFlashListener = listener;
    }

    public OnViewPagerFlashListener getOnViewPagerFlashListener() {
        return onViewPagerFlashListener;
    }
}
