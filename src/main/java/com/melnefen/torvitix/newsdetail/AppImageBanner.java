/*
 * An image banner that builds each page from the AppAdvertBean at that position in mDatas.
 * onCreateItemView inflates a layout, resolves the bean's banner through AppconfigBase.ImageUrl
 * and displays it in the layout's image view. onTitleSlect writes the same bean's title into the
 * indicator text.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.banner.ViewFindUtils;
import com.melnefen.torvitix.view.banner.widget.Banner.BaseIndicatorBanner;

public class AppImageBanner extends BaseIndicatorBanner<AppAdvertBean, AppImageBanner> {


    public AppImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // goOnScroll runs before the base attach and pauseScroll before the base detach, so
        // scrolling follows window attachment.
        goOnScroll();
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.include_banner_image_layout, null);
        SkinImageView skinImageView = ViewFindUtils.a(inflate, R.id.banner_img_id);
        // position indexes mDatas directly, so it must lie within the list's bounds.
        KtUtilsKt.display(skinImageView, AppconfigBase.ImageUrl(mDatas.get(position).getBanner()));

         return inflate;
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }
    @Override
    public void onTitleSlect(TextView tv, int position) {
        final String title = mDatas.get(position).getTitle();
        tv.setText(title);
        super.onTitleSlect(tv, position);
    }
}
