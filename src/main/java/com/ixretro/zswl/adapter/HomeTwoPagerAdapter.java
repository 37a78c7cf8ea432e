/*
 * Shows news entries on at most two swipeable pages, with two cards per page, each card an image
 * and a title from one list entry. getCount decides whether a second page exists. instantiateItem
 * inflates a fresh page and maps its position to list indices: page 0 holds entries 0 and 1, and
 * page 1 holds entries 2 and 3. Each card's click opens the detail screen for the entry that card
 * shows. The page view itself is the page key.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.List;

public class HomeTwoPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<FirstNewsListBean.DataBean> mData;

    public HomeTwoPagerAdapter(Context context, List<FirstNewsListBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {

        // A second page exists only once there is a third entry: size 2 gives 1 page, and size 3
        // or more gives 2. Entries past index 3 are never shown.
        return mData.size() <= 2 ? 1 : 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_home_vp_content2, null);
        CardView cv_1 = (CardView)view.findViewById(R.id.cv_1);
        CardView cv_2 = (CardView) view.findViewById(R.id.cv_2);
        ImageView iv_1 = (ImageView)view.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView)view.findViewById(R.id.iv_2);
        TextView tvTitle1 = (TextView)view.findViewById(R.id.tv_1);
        TextView tvTitle2 = (TextView)view.findViewById(R.id.tv_2);
        LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.bg_news_item_default);
        // With no entries the content row is hidden, and because page 0 also requires a non-empty
        // list, nothing is bound.
        if (mData.size() < 1) {
            llContent.setVisibility(View.GONE);
        }
        if (position == 0 && mData.size() > 0) {
            Glide.with(mContext).load(UrlUtils.addHomeUrl(mData.get(position).getImage_url())).apply(options).into(iv_1);
            tvTitle1.setText(mData.get(position).getTitle());
            // When only one entry exists, the second card on page 0 is made invisible rather than
            // gone, so the first card keeps its place.
            if (mData.size() > 1) {
                cv_2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(UrlUtils.addHomeUrl(mData.get(position + 1).getImage_url())).apply(options).into(iv_2);
                tvTitle2.setText(mData.get(position + 1).getTitle());
            } else {
                cv_2.setVisibility(View.INVISIBLE);
            }
        }
        // Page 1 exists only when size is 3 or more, so entry 2 is always present here. With
        // exactly 3 entries, this page's second card is hidden.
        if (position == 1) {
            Glide.with(mContext).load(UrlUtils.addHomeUrl(mData.get(position + 1).getImage_url())).apply(options).into(iv_1);
            tvTitle1.setText(mData.get(position + 1).getTitle());
            if (mData.size() >= 4) {
                cv_2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(UrlUtils.addHomeUrl(mData.get(position + 2).getImage_url())).apply(options).into(iv_2);
                tvTitle2.setText(mData.get(position + 2).getTitle());
            } else {
                cv_2.setVisibility(View.INVISIBLE);
            }
        }
        // The click handlers repeat the index mapping used for binding, so any change to which
        // entries a page shows must be made in both places.
        cv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){
                    ActivityUtils.startDetial(mContext,mData.get(position),mData.get(position).getType());
                }
                if(position == 1){
                    ActivityUtils.startDetial(mContext,mData.get(position + 1),mData.get(position + 1).getType());
                }
            }
        });
        cv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){
                    ActivityUtils.startDetial(mContext,mData.get(position + 1),mData.get(position + 1).getType());
                }
                if(position == 1){
                    ActivityUtils.startDetial(mContext,mData.get(position + 2),mData.get(position + 2).getType());
                }
            }
        });

        // The inflated view is both added and returned, which lets isViewFromObject compare by
        // identity and destroyItem remove it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
