/*
 * Pager adapter for the service home banners. Each page loads its banner picture, opens the
 * banner's service URL on tap and logs a click event. With two or more banners, getCount reports a
 * very large page count so the pager keeps scrolling, while getRealCount gives the true size of
 * the list.
 */
package com.pribevan.xsb_service.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.bean.BannerBean;
import com.pribevan.xsb_service.utils.ImageUtils;
import com.pribevan.xsb_service.utils.StatisticsUtils;

import java.util.List;

/**
 * @Description 无限轮播Adapter
 */
public class BannerAdapter extends BasePagerAdapter<BannerBean> {

    public BannerAdapter(List<BannerBean> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    public void initViewData(View view, BannerBean banner, int position) {
        ImageView image = view.findViewById(R.id.civ_banner_image);
        ImageUtils.loadImage(view.getContext(), banner.pic_url, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with no service URL opens nothing, but the click event below is still
                // logged.
                if (!TextUtils.isEmpty(banner.service_url)) {
                    JumpUtils.activityJump(v.getContext(), banner.service_url);
                }
                StatisticsUtils.onEvent(StatisticsUtils.getBuilder("点击头图", "600002", "ServiceClick", "服务首页")
                        .addParam("headPicID", banner.id)
                        .addParam("se_ilurl", banner.service_url)
                );
            }
        });
    }

    @Override
    public int getCount() {

        int size = super.getCount();
        // With 0 or 1 banner the true size is returned, so a lone picture is not paged. From two
        // banners up the count is fixed at 1000000 whatever the real size, e.g. 3 banners still
        // report 1000000.
        if (size==0||size==1)return size;
        return 1000000;
    }
    public int getRealCount(){
        return super.getCount();
    }
    @Override
    public void setData(List<BannerBean> banners) {
        super.setData(banners);
        // The pager is told to refresh after the base setData, so it asks getCount again, which
        // can switch between the real size and 1000000.
        notifyDataSetChanged();
    }
}
