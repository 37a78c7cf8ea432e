/*
 * Builds a horizontally scrolling row of text tabs from a ServiceTabAdapter and tracks one
 * selected position. setTabAdapter registers rebuild as the adapter's change listener, so every
 * tab change recreates all the views and clears the selection. setCurrentTab then selects a tab
 * and centers it. A click only reports the previous and clicked positions to the listener; the
 * selection changes only through setCurrentTab.
 */
package com.pribevan.xsb_service.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevan.xsb_service.adapter.ServiceTabAdapter;

/**
 * 服务页吸顶的一级分类标签栏（横向滚动），标签来自 ServiceTabAdapter
 */
public class ServiceTabLayout extends HorizontalScrollView {
    public interface OnTabClickListener {
        void onTabClick(int previous, int position);
    }

    private final LinearLayout container;
    private ServiceTabAdapter adapter;
    private OnTabClickListener onTabClickListener;
    /**
     * -1 means no tab is selected; rebuild resets it to this value.
     */
    private int currentPos = -1;

    public ServiceTabLayout(Context context) {
        this(context, null);
    }

    public ServiceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabAdapter(ServiceTabAdapter adapter) {
        this.adapter = adapter;
        // The adapter passed in must not be null, since it is used before any check.
        adapter.setOnTabsChangedListener(this::rebuild);
        rebuild();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public TextView getTabView(int position) {
        return (TextView) container.getChildAt(position);
    }

    private void rebuild() {
        container.removeAllViews();
        // Old positions may not exist after a rebuild, so the selection is cleared and the caller
        // has to call setCurrentTab again.
        currentPos = -1;
        if (adapter == null) return;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> {
                // The click does not change currentPos; the listener receives the position held
                // before the click and decides whether to call setCurrentTab.
                int previous = currentPos;
                if (onTabClickListener != null) onTabClickListener.onTabClick(previous, position);
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateSelection();
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, including any position while there are no tabs.
        if (position < 0 || position >= container.getChildCount()) return;
        currentPos = position;
        updateSelection();
        final View tab = container.getChildAt(position);
        // Posted so the tab's left and width are measured first. The scroll x centers the tab and
        // is clamped at 0; for example left 300, width 100 and view width 400 give 300 - 150 =
        // 150.
        post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
    }

    private void updateSelection() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            // Every tab's style is recomputed, so the previously selected tab is reset.
            boolean selected = i == currentPos;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#2375f4") : Color.parseColor("#222222"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
