/*
 * Forces every scroll to last one fixed duration, whatever the caller asks for. The duration is
 * 450 unless the three-argument constructor supplies another value.
 */
package com.melnefen.torvitix.view.banner.widget.LoopViewPager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    /**
     * 调节轮播切换的速度，值越大，滑动速度越慢
     */
    private int scrollDuration = 450;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored, so every page change animates over the same
        // time.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator, int scrollDuration) {
        super(context, interpolator);
        this.scrollDuration = scrollDuration;
    }
}
