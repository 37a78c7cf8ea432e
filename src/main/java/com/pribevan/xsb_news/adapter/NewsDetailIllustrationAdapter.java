/*
 * Recycler adapter for illustration items and ads on the news detail page. Each row loads its
 * image with Glide and shows an ad logo only for the ad type. A tap reports the ad id to an
 * AdsClickListener or opens relation_data through JumpUtils. prepareImage runs on the image view
 * before every load, so subclasses can adjust it there.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;

import java.util.List;

public class NewsDetailIllustrationAdapter extends BaseRecyclerAdapter<NewsDetailBean.IllustrationBean, BaseRecycleViewHolder> {

    /**
     * Can be set at construction or later through setAdsClickListener; while it is null, ad taps
     * are ignored.
     */
    private AdsClickListener adsClickListener;

    public NewsDetailIllustrationAdapter(List<NewsDetailBean.IllustrationBean> datas, int layout) {
        super(datas, layout);
    }

    /**
     * Starts with no data and takes the ad listener at once.
     */
    public NewsDetailIllustrationAdapter(int layout, AdsClickListener handleAdsClickListener) {
        super(layout);
        adsClickListener = handleAdsClickListener;
    }

    public void setAdsClickListener(AdsClickListener click) {
        adsClickListener = click;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder , NewsDetailBean.IllustrationBean itemData , int pos) {
        // The whole bean is stored as the row's tag, so code holding only the row view can get its
        // item back.
        holder.itemView.setTag(itemData);
        ImageView img_banner=holder.getView( R.id.ads_image);
        // Runs before the Glide load so a subclass can change the view, for example its size,
        // first.
        prepareImage(img_banner);
        // Glide.with on the view ties the request to that view's lifecycle.
        Glide.with(img_banner).load(itemData.image_url).into(img_banner);
        RoundTextView rtv_ads_logo = ((RoundTextView) holder.getView( R.id.rtv_ads_logo));
        rtv_ads_logo.setVisibility(itemData.type==10023456? View.VISIBLE: View.GONE);
        img_banner.setOnClickListener(v -> {
            handleClick(itemData,v);
        });
    }

    /**
     * Same routing as the banner adapter: the ad type goes to the listener with adsId, and any
     * other type jumps to relation_data with video destruction turned off.
     */
    private void handleClick(NewsDetailBean.IllustrationBean itemData , View view) {
        //10023456广告
        if (itemData.type == 10023456) {

            if (adsClickListener != null)
                adsClickListener.onAdsClick(itemData.adsId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDestroyVideoWhenDestroy", false);
            JumpUtils.activityJump(view.getContext(), itemData.relation_data, bundle);
        }
    }

    /**
     * Empty here; this is the hook subclasses override to prepare the image view before loading.
     */
    public void prepareImage(ImageView img_banner) {
    }


    /**
     * Receives the ad id of the tapped illustration.
     */
    public interface AdsClickListener {
        void onAdsClick(String advertisement_id);
    }
}
