/*
 * Pager adapter for the banner of illustrations and ads on the news detail page. Each page loads
 * its image and shows the ad logo only for the ad type. A tap either reports the ad id to a
 * listener or opens the item's relation_data through JumpUtils.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

public class NewsDetailAdsTabBannerAdapter extends BasePagerAdapter<NewsDetailBean.IllustrationBean>
{
    private NewsDetailIllustrationAdapter.AdsClickListener adsClickListener;

    public NewsDetailAdsTabBannerAdapter(List<NewsDetailBean.IllustrationBean> data , int resource)
    {
        super(data , resource);
    }

    @Override
    protected void initViewData(View holder , NewsDetailBean.IllustrationBean itemData , int pos)
    {
        // The page position is stored as the view's tag, so code holding only the view can find
        // which page it is.
        holder.setTag(pos);
        ImageView img_banner = ((ImageView) holder.findViewById(R.id.img_banner));
        GlideAppUtils.disPlay( holder.getContext() , itemData.image_url, img_banner );
        RoundTextView rtv_ads_logo = ((RoundTextView) holder.findViewById( R.id.rtv_ads_logo));
        // The ad logo shows only for the ad type code named in handleClick; every other type hides
        // it.
        rtv_ads_logo.setVisibility(itemData.type==10023456? View.VISIBLE: View.GONE);

        img_banner.setOnClickListener( v->{
            handleClick(itemData ,v);
        } );
    }

    private void handleClick(NewsDetailBean.IllustrationBean itemData , View view){
        //10023456广告
        if(itemData.type==10023456){
            // An ad tap with no listener set does nothing.
            if(adsClickListener!=null) {
                adsClickListener.onAdsClick(itemData.adsId);
            }
        }else{
            Bundle bundle=new Bundle();
            // The opened screen is told not to destroy video when it is destroyed.
            bundle.putBoolean("isDestroyVideoWhenDestroy" , false);
            JumpUtils.activityJump(view.getContext(),itemData.relation_data,bundle);
        }
    }

    @Override
    public int getCount()
    {
        int count = data == null ? 0 : data.size() ;
        // No data gives 0 pages and one item gives 1 page. Two or more items report 1000000 pages,
        // so the pager can keep swiping well past the real item count: 3 items still give 1000000.
        return count == 0 ? 0 : count == 1 ? 1 : 1000000;
    }

    /**
     * Reuses the listener interface from NewsDetailIllustrationAdapter, so both adapters can share
     * one handler.
     */
    public void setAdsClickListener(NewsDetailIllustrationAdapter.AdsClickListener click){
        adsClickListener=click;
    }
}
