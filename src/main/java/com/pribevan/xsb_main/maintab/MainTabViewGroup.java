/*
 * Lays out tabs in one row of equal widths and keeps a single selected tab: a click goes through
 * an optional listener that may veto it, then check marks that tab and clears the rest;
 * checkedPosition starts at -1, meaning none.
 */
package com.pribevan.xsb_main.maintab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 首页底部 tab 容器：横向平分，同一时间只有一个 tab 选中
 */
public class MainTabViewGroup extends LinearLayout {

    public interface OnTabSelectListener {
        /**
         * @return false 时不切换选中状态（比如发帖 tab 只跳转）
         */
        boolean onTabSelect(MainTabView tab, int position);
    }

    private OnTabSelectListener onTabSelectListener;
    private int checkedPosition = -1;

    public MainTabViewGroup(Context context) {
        this(context, null);
    }

    public MainTabViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Params of another ViewGroup type are converted so that width 0 with weight 1 can be set,
        // giving every child an equal share.
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
        lp.width = 0;
        lp.weight = 1;
        super.addView(child, index, lp);
        // Replaces any click listener the child had before it was added.
        child.setOnClickListener(this::onChildClick);
    }

    private void onChildClick(View v) {
        int position = indexOfChild(v);
        if (position < 0 || !(v instanceof MainTabView)) {
            return;
        }
        // Without a listener every click selects the tab.
        if (onTabSelectListener == null || onTabSelectListener.onTabSelect((MainTabView) v, position)) {
            check(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public MainTabView getChildView(int index) {
        return (MainTabView) getChildAt(index);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * 选中某个 tab，其余取消选中
     */
    public void check(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            // getChildView casts each child, so all children must be MainTabView; a position
            // outside the range deselects every tab while checkedPosition still records it.
            getChildView(i).setTabSelected(i == position);
        }
    }
}
