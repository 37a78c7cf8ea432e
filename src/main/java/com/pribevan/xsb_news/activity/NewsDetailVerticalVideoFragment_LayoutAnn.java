package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.pribevan.xsb_news.R;

/**
 * Sets the fragment's layout (a page of the vertical video pager).
 */
public class NewsDetailVerticalVideoFragment_LayoutAnn {
    public View view;

    /**
     * Inflates without attaching to container and keeps the result in view.
     */
    public NewsDetailVerticalVideoFragment_LayoutAnn(NewsDetailVerticalVideoFragment fragment, @IdRes int titleViewId, ViewGroup container) {
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_news_detail_vertical_video, container, false);
    }
}
