/*
 * Shows a horizontally looping banner carousel inside a list item, where each page has a banner
 * image and a position counter and opens the banner's link on tap. The pager adapter is created
 * once per holder and refilled in bindItem. An optional inside click listener, set through the
 * fluent setter, gets the first chance to handle a tap before the default link jump.
 */
package com.torsadex.widgetadapter.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsadex.widgetadapter.Constants;
import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.TorsaDexBaseBanner;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.torsadex.widgetadapter.listener.OnRecyclerInsideClickListener;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.MyViewPager;

public class BannerViewHolder extends TorsaDexBaseViewHolder {

    MyViewPager viewPager;
    OnRecyclerInsideClickListener insideClickListener;

    /**
     * Shared by every bind of this holder; setData replaces its items each time.
     */
    BasePagerAdapter<TorsaDexBaseBanner> pagerAdapter = new BasePagerAdapter<TorsaDexBaseBanner>(null, R.layout.widget_adapter_item_banner_item) {
        @SuppressLint("SetTextI18n")
        @Override
        protected void initViewData(View contentView, final TorsaDexBaseBanner banner, int pos) {
            ImageView imgBanner = contentView.findViewById(R.id.img_banner);
            BannerViewHolder.this.loadImage(imgBanner, banner.image.uri);
            TextView tvPosition = contentView.findViewById(R.id.tv_position);
            // The counter is 1-based, e.g. pos 0 of three banners shows 1/3, and it is hidden when
            // there is only one banner.
            tvPosition.setText(pos + 1 + "/" + data.size());
            tvPosition.setVisibility(data.size() == 1 ? View.GONE : View.VISIBLE);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = false;
                    if (insideClickListener != null) {
                        // A true return means the listener consumed the tap, and the default link
                        // navigation is skipped.
                        handled = insideClickListener.onInsideClick(v, banner, pos);
                    }
                    if (!handled) {
                        if (banner.link != null) {
                            String url = Constants.getLinkUrl(banner.link);
                            JumpUtils.activityJump(v.getContext(), url);
                        }
                    }
                }
            });
        }

        @Override
        public int getCount() {
            int count = data == null ? 0 : data.size();
            // Zero or one banner returns the real count, so a single banner cannot be swiped.
            if (count == 0 || count == 1) {
                return count;
            }
            // Two or more banners report a very large count, so in practice the user never reaches
            // an end of the pager in either direction.
            return 1000000;
        }
    };

    public BannerViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        viewPager = getView(R.id.mvp_banner);
        viewPager.setCanLoop(true);
        applyLayoutSize(itemView, viewType);
        viewPager.setCurrentPos(0);
    }

    @Override
    public void bindItem(TorsaDexBaseItemBean bean, int pos) {
        pagerAdapter.setData(bean.bannerData);
        viewPager.setAdapter(pagerAdapter);
        // Starting at size * 100, e.g. 300 for three banners, puts the pager far from position 0
        // so backward swipes work at once, and the start is a multiple of the banner count; false
        // skips the scroll animation.
        viewPager.setCurrentItem(bean.bannerData == null ? 0 : bean.bannerData.size() * 100, false);
    }

    public BannerViewHolder setInsideClickListener(OnRecyclerInsideClickListener insideClickListener) {
        this.insideClickListener = insideClickListener;
        return this;
    }
}
