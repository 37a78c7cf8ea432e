/*
 * Sizes a news-list banner to the screen: the height is the screen width minus twice the sum of
 * two horizontal dimens, times a proportion. getBannerProportion takes the proportion from the
 * first banner's image size and returns -1 when there is none; -1 makes the sizing methods use the
 * configured header fraction. calculateBannerHeight only returns the height, while
 * applyBannerHeight writes it into the root view's layout params, and setupBanner chains the two
 * steps.
 */
package com.pribevan.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

public class InitBannerUtils {

    public static int calculateBannerHeight(Context context,View root,float proportion){
        int paddingBottom = root.getPaddingBottom();
        if(proportion == -1)  //获取不到图片尺寸时，使用配置值
        {
            proportion = AppBaseConfigUtils.getInstance().getNewsListHeaderFraction();
        }
        float status_header_space = context.getResources().getDimension(R.dimen.new_news_header_img_item_space)+context.getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
        int paddingTop = root.getPaddingTop();

        // Example: a screen 1080 px wide, dimens summing to 40 px and a proportion of 0.5 give
        // (1080 − 80) × 0.5 = 500. The inner cast truncates the width before multiplying, which
        // applyBannerHeight does not do.
        return (int) ((int)(DensityUtil.getScreenWidth(context)-status_header_space*2)* proportion);
    }

    public static float getBannerProportion(List<NewsBeanBanner> banners){
        if(!Utils.isEmpty(banners)){
            // Only the first banner is measured; a null or empty list yields the -1 marker.
            return NewsBean.getHeightWidthProportion(banners.get(0).img_width, banners.get(0).img_height);
        }
        return -1;
    }

    public static View setupBanner(View root,List<NewsBeanBanner> bannerList,MyViewPager viewPager){
        float proportion = InitBannerUtils.getBannerProportion(bannerList);
        InitBannerUtils.applyBannerHeight(root,root.getContext(),proportion);
        return root;
    }

    public static void applyBannerHeight(View root,Context activity,float proportion){

        if(proportion == -1)  //获取不到图片尺寸时，使用配置值
        {
            proportion = AppBaseConfigUtils.getInstance().getNewsListHeaderFraction();
        }
        float status_header_space = activity.getResources().getDimension(R.dimen.new_news_header_img_item_space)+activity.getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
        // root must already have layout params, from being inflated into a parent or set
        // explicitly, or this dereference fails.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(activity)-status_header_space*2)* proportion);
        root.setLayoutParams(layoutParams);
    }
}
