/*
 * Binds items to the item_tv_bottom layout in a quick adapter, showing each title and one image
 * sized to half the screen width. convert hides the second content view, sizes the image and loads
 * it with Glide from the URL that UrlUtils.addHomeUrl builds.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;

public class HomeSpecialMoreAdapter extends BaseQuickAdapter<FirstNewsListBean.DataBean, BaseViewHolder> {

	private Context context;
	public HomeSpecialMoreAdapter(Context context) {
		super(R.layout.item_tv_bottom);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, FirstNewsListBean.DataBean item) {
		ImageView    iv_content = helper.getView(R.id.iv_content);
		View  iv_content2 = helper.getView(R.id.iv_content2);
		iv_content2.setVisibility(View.GONE);
		helper.setText(R.id.tv_title, item.getTitle());
		WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int w_screen = dm.widthPixels;

		ViewGroup.LayoutParams layoutParams = iv_content.getLayoutParams();
		// Width is half the screen width in integer pixels minus 10 dp, and height is 0.41667 of
		// that width. At 1080 pixels, with 10 dp as 30 pixels, the width is 510 and the height is
		// 212 after truncation.
		layoutParams.height = (int) ((w_screen / 2 - MyUtils.dp2px(10, mContext)) * 0.41667);         // 保持一定比例
		layoutParams.width = w_screen / 2 - MyUtils.dp2px(10, mContext);
		iv_content.setLayoutParams(layoutParams);
		iv_content.setVisibility(View.VISIBLE);

		Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getImage_url())).into(iv_content);




	}


}
