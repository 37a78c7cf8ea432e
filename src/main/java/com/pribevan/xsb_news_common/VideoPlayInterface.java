package com.pribevan.xsb_news_common;

import android.app.Activity;

/**
 * A screen that plays list videos through VideoPlayerViewManager; the manager registers its
 * network receiver on this screen's activity.
 */
public interface VideoPlayInterface {
    Activity getActivity();
}
