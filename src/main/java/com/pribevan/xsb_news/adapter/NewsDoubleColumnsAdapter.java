/*
 * Binds NewsBean items into a two-column video grid, showing a title, a formatted duration and a
 * cover image. Each cover gets the fixed width passed to the constructor. Its height is scaled
 * from the video's or image's aspect ratio, with a default ratio when the size is unknown.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.databinding.NewsItemNewsDoubleColumnsLayoutBinding;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsDoubleColumnsAdapter extends BaseRecyclerAdapter<NewsBean, NewsDoubleColumnsAdapter.NewsDoubleColumnsViewHolder> {
	public class NewsDoubleColumnsViewHolder extends BaseRecycleViewHolder {
		NewsItemNewsDoubleColumnsLayoutBinding binding;

		public NewsDoubleColumnsViewHolder(View itemView, int viewType) {
			super(itemView, viewType);
			binding = NewsItemNewsDoubleColumnsLayoutBinding.bind(itemView);
		}
	}

	/**
	 * Pixel width applied to every cover image, fixed at construction.
	 */
	int itemWidth;

	public NewsDoubleColumnsAdapter(int itemWidth) {
		super(R.layout.news_item_news_double_columns_layout);
		this.itemWidth=itemWidth;
	}


	@Override
	protected NewsDoubleColumnsViewHolder getViewHolder(View itemView, int viewType) {
		return new NewsDoubleColumnsViewHolder(itemView, viewType);
	}

	/**
	 * Returns 0 for an empty or non-numeric size string, and setViewData treats 0 as an unknown
	 * size.
	 */
	public int parseIntSafe(String value) {
		if (TextUtils.isEmpty(value)) {
			return 0;
		}
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	protected void setViewData(NewsDoubleColumnsViewHolder holder, NewsBean newsItem, int position) {
		holder.binding.rtvTitle.setText(newsItem.list_title);
		holder.binding.rtvVideoTime.setText(NewsCommonUtils.getStringForTime(newsItem.video_duration));
		// Video dimensions are used only when a video cover exists and the dimension is non-zero.
		// Otherwise the image's string size is parsed: an empty video_cover with img_width "720"
		// gives 720.
		int picWidth=TextUtils.isEmpty(newsItem.video_cover)||newsItem.video_width==0?parseIntSafe(newsItem.img_width):newsItem.video_width;
		int picHeight=TextUtils.isEmpty(newsItem.video_cover)||newsItem.video_height==0?parseIntSafe(newsItem.img_height):newsItem.video_height;
		holder.binding.imgNews.getLayoutParams().width=itemWidth;
		// Keeps the picture's aspect ratio with integer division. itemWidth 300 and a 720x1280
		// picture give 300*1280/720 = 533. If either side is 0, the 169:225 default applies,
		// giving 300*225/169 = 399, and the divisor is never 0.
		holder.binding.imgNews.getLayoutParams().height=itemWidth*(picHeight==0?225:picHeight)/(picWidth==0?169:picWidth);
		// If the video cover fails to load, the bean's image picture is shown instead.
		Glide.with(holder.binding.imgNews).load(newsItem.video_cover).error(newsItem.getImagePic()).into(holder.binding.imgNews);
	}
}
