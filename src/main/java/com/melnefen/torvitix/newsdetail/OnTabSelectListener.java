/*
 * Callback contract told which tab position was selected or selected again.
 */
package com.melnefen.torvitix.newsdetail;

/**
 * 介绍  tab控件业务回调
 */

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
