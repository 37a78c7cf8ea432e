package com.melnefen.torvitix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.newsdetail.AppconfigBase;
import com.melnefen.torvitix.view.banner.widget.Banner.BaseIndicatorBanner;

/**
 * The advert carousel of the channel lists: each item is an advert's banner picture
 * (include_banner_image_layout) with the advert's title in the bottom bar. It turns only while it
 * is on screen.
 */
public class AdvertListImageBanner extends BaseIndicatorBanner<AdvertListBean, AdvertListImageBanner> {
    public AdvertListImageBanner(Context context) {
        super(context);
    }

    public AdvertListImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.include_banner_image_layout, null);
        ImageView image = ViewFindUtils.a(inflate, R.id.banner_img_id);
        KtUtilsKt.display(image, AppconfigBase.ImageUrl(mDatas.get(position).getBanner()));
        return inflate;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        tv.setText(mDatas.get(position).getTitle());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        goOnScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }
}
