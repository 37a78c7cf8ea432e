/*
 * Feeds a ListView of collected news entries, choosing per row between a multi-picture layout for
 * entries with an image list and a single-picture layout otherwise. The views of both layouts are
 * inflated together and looked up once, then kept in a ViewHolder stored as the row's tag. After
 * that, getView only toggles which layout is visible and rebinds text and images. Images are
 * loaded through the xUtils image binder.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class CollectAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty default with the caller's own list, so later changes to
	 * that list show up after notifyDataSetChanged.
	 */
	private List<FirstNewsListBean.DataBean> mList = new ArrayList<FirstNewsListBean.DataBean>();
	private Context mContext;

	public CollectAdapter(Context context, List<FirstNewsListBean.DataBean> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.home_news_list_item, null);
			viewHolder = new ViewHolder();

			// 一张图片的控件
			viewHolder.item_pic = (RelativeLayout) convertView
					.findViewById(R.id.item_pic);
			// 多张图片的控件
			viewHolder.item_pics = (RelativeLayout) convertView
					.findViewById(R.id.item_pics);
			// 多张图片布局
			viewHolder.pics = (RelativeLayout) convertView
					.findViewById(R.id.pics);
			viewHolder.pic1 = (ImageView) convertView.findViewById(R.id.pic1);
			viewHolder.pic2 = (ImageView) convertView.findViewById(R.id.pic2);
			viewHolder.pic3 = (ImageView) convertView.findViewById(R.id.pic3);
			// 一张图片
			viewHolder.one_pic = (ImageView) convertView
					.findViewById(R.id.one_pic);
			viewHolder.time1 = (TextView) convertView.findViewById(R.id.time1);
			viewHolder.pics_title = (TextView) convertView
					.findViewById(R.id.pics_title);
			viewHolder.title2 = (TextView) convertView.findViewById(R.id.title2);
			viewHolder.time2 = (TextView) convertView.findViewById(R.id.time2);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so no view lookups are repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 有组图时显示多图布局
		if (mList.get(position).getImages() != null && mList.get(position).getImages().size() != 0) {
			viewHolder.item_pic.setVisibility(View.GONE);
			viewHolder.item_pics.setVisibility(View.VISIBLE);
			// One to three pictures show and bind that many slots and hide the rest; a list of
			// four or more matches no case and changes no slot.
			switch (mList.get(position).getImages().size()) {
				case 1:
					viewHolder.pic1.setVisibility(View.VISIBLE);
					viewHolder.pic2.setVisibility(View.GONE);
					viewHolder.pic3.setVisibility(View.GONE);
					x.image().bind(viewHolder.pic1,mList.get(position).getImages().get(0).getUrl());
					break;
				case 2:
					viewHolder.pic1.setVisibility(View.VISIBLE);
					viewHolder.pic2.setVisibility(View.VISIBLE);
					viewHolder.pic3.setVisibility(View.GONE);
					x.image().bind(viewHolder.pic1,mList.get(position).getImages().get(0).getUrl());
					x.image().bind(viewHolder.pic2,mList.get(position).getImages().get(1).getUrl());
					break;
				case 3:
					viewHolder.pic1.setVisibility(View.VISIBLE);
					viewHolder.pic2.setVisibility(View.VISIBLE);
					viewHolder.pic3.setVisibility(View.VISIBLE);
					x.image().bind(viewHolder.pic1,mList.get(position).getImages().get(0).getUrl());
					x.image().bind(viewHolder.pic2,mList.get(position).getImages().get(1).getUrl());
					x.image().bind(viewHolder.pic3,mList.get(position).getImages().get(2).getUrl());
					break;
				default:
					break;
			}

			viewHolder.pics_title.setText(mList.get(position).getTitle());
			// Shows only the first eleven characters of the time string, which must have at least
			// that many or substring throws.
			viewHolder.time1.setText(mList.get(position).getTime().substring(0, 11));

		} else { // 说明是一张图片
			viewHolder.item_pic.setVisibility(View.VISIBLE);
			viewHolder.item_pics.setVisibility(View.GONE);
			if (StringUtil.isNotEmpty(mList.get(position).getImage_url())) {
				x.image().bind(viewHolder.one_pic, mList.get(position).getImage_url());
			} else {
				// Without an image URL the launcher icon is set, which replaces any picture left
				// from the entry that used this row before.
				viewHolder.one_pic.setImageResource(R.mipmap.ic_launcher);
			}
			viewHolder.title2.setText(mList.get(position).getTitle());
			// This branch uses the same eleven-character cut as the multi-picture branch.
			viewHolder.time2.setText(mList.get(position).getTime().substring(0, 11));
		}
		return convertView;
	}

	/**
	 * Holds the views of both layouts; which ones matter depends on the branch taken in getView.
	 */
	class ViewHolder {
		RelativeLayout item_pic;
		RelativeLayout item_pics;
		RelativeLayout pics;
		ImageView pic1;
		ImageView pic2;
		ImageView pic3;
		ImageView one_pic;
		TextView pics_title;
		TextView title2;
		TextView time2;
		TextView time1;
	}
}
