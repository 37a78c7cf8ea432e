package com.pribevan.xsb_news_common.widget;

/**
 * Told when a MyLoopBanner leaves the window (its loop has stopped), so the holder can release
 * what the banner was playing.
 */
public interface MyLoopBannerListener {
    void onDetachedFromWindow(MyLoopBanner myLoopBanner);
}
