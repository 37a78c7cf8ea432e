/*
 * Restyles the detail screen's title bar as the ad list scrolls, based on the total vertical
 * scroll. Near the top it shows a transparent bar with white icons, and further down an opaque bar
 * with dark icons.
 */
package com.pribevan.xsb_news.activity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.BaseActivity;

/**
 * 监听广告位滑动事件
 */
class NewsDetailActivityClosure10 extends NewsDetailActivity.AdsScrollListener{
    final NewsDetailActivity activity;
    /**
     * Running sum of every dy received; scrolling up lowers it, so it can go below zero.
     */
    private int scrollDistance2 = 0;

    NewsDetailActivityClosure10(NewsDetailActivity activity) {
        // The superclass is an inner class of NewsDetailActivity, so it needs the outer activity
        // instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDistance2 += dy;
        float f = (float) scrollDistance2 / 500;
        // The transparent style applies while the total is under 500 and changeByOffSet is true.
        // For example, 499 gives 0.998, which truncates to 0, so the bar is transparent; 500 gives
        // 1, so it is opaque; -600 gives -1, so it is transparent. When changeByOffSet is false,
        // the bar is always opaque.
        if ((int) f < 1 && activity.changeByOffSet) {
            ((BaseActivity) activity).titleView.setBackgroundColor(Color.parseColor("#00000000"));
            //填充导航栏返回按钮图标
            ((BaseActivity) activity).titleView.setImgTintList(Color.parseColor("#ffffff"));
            //填充导航栏分享按钮图标
            ((BaseActivity) activity).titleView.setRightOneTextDrawable(com.pribevan.xsb_news.R.drawable.app_navigation_icon_share_white);

        } else {
            ((BaseActivity) activity).titleView.setAlpha(1);
            ((BaseActivity) activity).titleView.setBackgroundColor(ContextCompat.getColor(activity,
                    com.pribevan.xsb_news.R.color.color_normal_bg));
            ((BaseActivity) activity).titleView.setImgTintList(Color.parseColor("#000000"));
            ((BaseActivity) activity).titleView.setRightOneTextDrawable(com.pribevan.xsb_news.R.drawable.app_navigation_icon_share);
        }
    }
}
