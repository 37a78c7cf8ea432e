package com.pribevan.xsb_news.activity;

import android.view.View;

import com.pribevan.xsb_news.R;

/**
 * Sets the content view for the voice detail page; the page draws its own back and share buttons,
 * so it has no title view.
 */
public class NewsVoiceDetailActivity_LayoutAnn {

    public NewsVoiceDetailActivity_LayoutAnn(NewsVoiceDetailActivity activity, int titleViewId) {
        View rootView = activity.createSwipeBackView(R.layout.news_activity_news_detail_voice);
        if (rootView != null) {
            activity.setContentView(rootView);
        } else {
            activity.setContentView(R.layout.news_activity_news_detail_voice);
        }
    }
}
