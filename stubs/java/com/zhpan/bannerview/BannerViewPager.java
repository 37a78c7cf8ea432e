// Stand-in for com.zhpan.bannerview.BannerViewPager (BannerViewPager by zhpan, not served by any
// registry): a ViewPager2 of the adapter's pages, optionally looping, with an optional external
// IndicatorView that follows the page. Auto-play and the built-in indicator styles are not kept.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private IndicatorView indicatorView;
    private boolean canLoop = true;
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int indicatorGravity;
    private int indicatorSliderWidth;
    private int indicatorHeight;
    private int indicatorSliderGap;
    private int indicatorVisibility = View.VISIBLE;
    private int normalColor;
    private int checkedColor;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && adapter != null) {
                    indicatorView.setCurrentPosition(BannerUtils.getRealPosition(position, adapter.getListSize()));
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(pageClickListener);
        return this;
    }

    /** What a tap on a page calls with the page's view and its position in the data. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private OnPageClickListener pageClickListener;

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** Auto-play is not kept here, so the lifecycle, interval, scroll duration and corners change nothing. */
    public BannerViewPager<T> registerLifecycleObserver(androidx.lifecycle.Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Shows the pages of data (the adapter must be set). */
    public void create(List<T> data) {
        adapter.setData(data, canLoop);
        viewPager.setAdapter(adapter);
        int size = adapter.getListSize();
        if (canLoop && size > 1) {
            int middle = adapter.getItemCount() / 2;
            viewPager.setCurrentItem(middle - middle % size, false);
        }
        // If setIndicatorView was never called, this stub draws no indicator at all, while
        // BannerViewPager adds its own built-in IndicatorView.
        if (indicatorView != null) {
            indicatorView.setSliderColor(normalColor, checkedColor);
            indicatorView.setSliderWidth(indicatorSliderWidth);
            indicatorView.setSliderGap(indicatorSliderGap);
            indicatorView.setPageSize(size);
            indicatorView.setCurrentPosition(0);
        }
    }

    public void create() {
        create(adapter.getData());
    }

    public void refreshData(List<T> data) {
        create(data);
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : BannerUtils.getRealPosition(viewPager.getCurrentItem(), adapter.getListSize());
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /**
     * Style, slide mode, gravity, height and visibility are only stored here and reach no
     * indicator, unlike the library, which applies them. Only the colours, slider width and gap
     * are passed on, in create, to an IndicatorView given through setIndicatorView.
     */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicatorSlideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        indicatorSliderWidth = width;
        return this;
    }

    public int getIndicatorSliderWidth() {
        return indicatorSliderWidth;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }
}
