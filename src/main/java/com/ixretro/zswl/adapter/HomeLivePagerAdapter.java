/*
 * Feeds a ViewPager with one page per item of mData. Each page is a rounded image that Glide loads
 * from the item's image URL after UrlUtils.addHomeUrl, with a default picture on error. Tapping a
 * page opens the item's detail through ActivityUtils.startDetial with the item and its type.
 * instantiateItem adds the inflated view to the container and returns that view as the page key,
 * which isViewFromObject checks by identity and destroyItem removes.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.GlideRoundTransform;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.List;

public class HomeLivePagerAdapter extends PagerAdapter {




	private List<FirstNewsListBean.DataBean> mData;


	private Context mContext;



	public HomeLivePagerAdapter(Context context, List<FirstNewsListBean.DataBean> data) {
		mContext = context;
		this.mData = data;


	}
	
	

	@Override
	public int getCount() {

		return mData.size();
	}


	
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		
		View view = View.inflate(mContext, R.layout.item_home_pager_live, null);
		ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);

		// The listener reads mData with the captured position at tap time, so it sees the list as
		// it is when tapped.
		iv_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.startDetial(mContext, mData.get(position), mData.get(position).getType());
			}
		});
		//使用ImageView显示图片
		RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5));
		options.error(R.drawable.bg_news_item_default);
		Glide.with(mContext)
				.load(UrlUtils.addHomeUrl(mData.get(position).getImage_url()))
				.apply(options)
				.into(iv_content);



		container.addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		 container.removeView((View) object); 
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	


}
