/*
 * Binds local-number beans into rows with an avatar, name, synopsis and attention icon, and passes
 * attention taps to a listener set by the host. setLayoutSizes picks a layout style. Style 3 makes
 * the avatar a square of the given size and sets the name to a given width. Sizes apply only while
 * a row binds, so they should be set before the list is shown.
 */
package com.pribevan.xsb_news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsRecommendLocalNumberMoreViewHolder;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

public class NewsLocalNumberListAdapter extends BaseRecyclerAdapter<NewsLocalNumberBean, BaseRecycleViewHolder> {
	/**
	 * Set by setLayoutSizes. The default style 0 leaves the layout's own sizes in place.
	 */
	int layoutStyle;
	int imageSize,nameWidth;
	public interface OnAttentionClickListener{
		void onAttentionClick(View view, NewsLocalNumberBean localNumberBean);
	}
	public NewsLocalNumberListAdapter(int layoutId) {
		super(layoutId);
	}
	public OnAttentionClickListener attentionClickListener;
	public void setOnAttentionClickListener(OnAttentionClickListener listener){
		attentionClickListener=listener;
	}

	public void setLayoutSizes(int layoutStyle,int imgSize, int nameWidth){
		this.layoutStyle=layoutStyle;
		imageSize=imgSize;
		this.nameWidth=nameWidth;
	}
	@Override
	protected void setViewData(BaseRecycleViewHolder holder, NewsLocalNumberBean viewData, int position) {
		// Final copy so the click listener reports the bean from this binding.
		final NewsLocalNumberBean bean=viewData;
		ImageView cvHeader=holder.getView(R.id.civ_header);
		GlideAppUtils.disPlay(cvHeader.getContext(),viewData.url,cvHeader,R.mipmap.news_item_news_localnumber_img_default);
		RoundTextView name=holder.getView(R.id.rtv_Name);
		name.setText(viewData.name);
		RoundTextView synopsis=holder.getView(R.id.rtv_synopsis);
		synopsis.setText(viewData.synopsis);
		ImageView attention=holder.getView(R.id.img_attention);
		// Icon state follows the bean's attention value at bind time.
		NewsRecommendLocalNumberMoreViewHolder.setAttentionIcon(attention,viewData.attention);
		// A new listener is set on each bind, so a recycled row reports its current bean. With no
		// listener set, taps do nothing.
		attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(attentionClickListener!=null){
					attentionClickListener.onAttentionClick(v,bean);
				}
			}
		});
		// 标签样式布局需调整头像与名称尺寸
		if(layoutStyle==3){
			ViewGroup.LayoutParams params=cvHeader.getLayoutParams();
			// Width and height both take imageSize, so the avatar stays square.
			params.width=params.height=imageSize;
			cvHeader.setLayoutParams(params);
			params=name.getLayoutParams();
			params.width=nameWidth;
			name.setLayoutParams(params);
		}
	}
}
