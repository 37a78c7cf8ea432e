// Stand-in for ViewPagerIndicator's TabPageIndicator (served only as an apklib): a horizontal strip
// of tabs, one per page title of the ViewPager's adapter, kept in step with the pager; gray mode
// draws the strip without colour.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selected;

    public TabPageIndicator(Context context) { this(context, null); }
    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * When the pager has no adapter, the strip is simply left empty here, whereas
     * ViewPagerIndicator's TabPageIndicator throws IllegalStateException.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager == view) return;
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager view, int initialPosition) { setViewPager(view); setCurrentItem(initialPosition); }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            final int index = i;
            tab.setOnClickListener(v -> { if (viewPager != null) viewPager.setCurrentItem(index); });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) selected = 0;
        setCurrentItem(selected);
        requestLayout();
    }

    public void setCurrentItem(int item) {
        // With no pager bound, this stub only stores the index, where the library throws
        // IllegalStateException. It also does not scroll the strip to bring the selected tab into
        // view as the library does.
        selected = item;
        if (viewPager != null && viewPager.getAdapter() != null && item < viewPager.getAdapter().getCount()) viewPager.setCurrentItem(item);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View child = tabs.getChildAt(i);
            child.setSelected(i == item);
            ((TextView) child).setTextColor(i == item ? Color.RED : Color.DKGRAY);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) { listener = l; }

    public void setGrayMode(boolean gray) {
        if (gray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            Paint p = new Paint();
            p.setColorFilter(new ColorMatrixColorFilter(cm));
            setLayerType(LAYER_TYPE_HARDWARE, p);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    @Override public void onPageScrolled(int position, float offset, int px) { if (listener != null) listener.onPageScrolled(position, offset, px); }
    @Override public void onPageSelected(int position) { setCurrentItem(position); if (listener != null) listener.onPageSelected(position); }
    @Override public void onPageScrollStateChanged(int state) { if (listener != null) listener.onPageScrollStateChanged(state); }
}
