/*
 * Click listener that swallows repeat clicks within getClickInterval() milliseconds of the last
 * accepted one and reports them to onForbiddenClick. Accepted clicks go to onSingleClick or, when
 * position is not -1, to onItemClick, so subclasses override only the hooks they need.
 */
package com.tormenix.utils;

import android.view.View;

/**
 * 防止快速多次点击
 */
public class ForbidClickListener implements View.OnClickListener {

    private static final int CLICK_INTERVAL = 1000;

    private long lastClickTime;

    protected void onSingleClick(View view) {
    }

    protected void onItemClick(View view, int position) {
    }


    protected int getClickInterval() {
        return CLICK_INTERVAL;
    }

    protected void onForbiddenClick() {
    }


    private int position = -1;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. With the default 1000 ms, clicks at 0, 600 and
        // 1200 ms are accepted, rejected and accepted in turn.
        if ((currentTime - lastClickTime) < getClickInterval()) {
            onForbiddenClick();
            return;
        }
        lastClickTime = currentTime;

        if (position == -1) {
            onSingleClick(v);

        } else {
            onItemClick(v, position);
        }
    }
}
