/*
 * Placeholder for the list page: inflates a fixed skeleton layout and sizes its banner from the
 * screen width. The height is the screen width minus 15 dp on each side, times the app's header
 * fraction. A 1080 px screen at density 3 with a fraction of 0.5 gives (1080 - 90) × 0.5 = 495 px.
 */
package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_news.R;

/**
 * 列表页 占位View
 */
public class NewsListPlaceholderView extends ConstraintLayout {
    View viewBanner;

    public NewsListPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.news_list_layout_placeholder_view, this, true);
        viewBanner = findViewById(R.id.viewBanner);
        int height = (int) ((DensityUtil.getScreenWidth(context) - (DensityUtil.dip2px(context, 15) * 2)) * AppBaseConfigUtils.getInstance().getNewsListHeaderFraction());//根据屏幕宽度取比例
        // The banner's parent must be a ConstraintLayout, since the cast is to its LayoutParams.
        MarginLayoutParams layoutParams = (LayoutParams) viewBanner.getLayoutParams();
        layoutParams.height = height;
        viewBanner.setLayoutParams(layoutParams);
    }
}
