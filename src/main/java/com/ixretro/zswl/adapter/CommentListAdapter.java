/*
 * Adapts a page of comments to a ListView row showing avatar, nickname, date and text, and lets
 * callers append further pages through an overload of notifyDataSetChanged. The nickname is masked
 * when MyUtils.isMobileNumber accepts it. The page-change callbacks required by
 * ViewPager.OnPageChangeListener are implemented as no-ops.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.CommentListEntity;
import com.ixretro.zswl.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CommentListAdapter extends BaseAdapter implements ViewPager.OnPageChangeListener {
	private LayoutInflater mInflator;
	private List<CommentListEntity.DataEntity> mList = new ArrayList<CommentListEntity.DataEntity>();
	private Context mContext;
	private View mListView;

	public CommentListAdapter(Context context, CommentListEntity list, View lisView) {
		mContext = context;
		// A null entity or null data leaves the empty default list; otherwise the adapter holds
		// the entity's own list rather than a copy.
		if (list != null) {
			if(list.getData() != null){
				if(list.getData() != null)
					mList = list.getData();
			}
		}
		mInflator = LayoutInflater.from(mContext);
		mListView = lisView;
	}

	public List<CommentListEntity.DataEntity> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		if (mList != null && mList.size() > 0)
			return mList.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mList != null && mList.size() > 0)
			return mList.get(position);
		// With no comments it returns Integer 0 instead of an entry.
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends rather than replaces, for paging; since mList may be the entity's list, that list
	 * grows too.
	 */
	public void notifyDataSetChanged(List<CommentListEntity.DataEntity> list) {
		mList.addAll(list);
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			Log.e("getview", "1");
			convertView = mInflator.inflate(R.layout.disclose_list_new_item1, null);
			holder = new ViewHolder();
			holder.mImageView_head = (ImageView) convertView.findViewById(R.id.myImageView_head_img);
			holder.mTtextView_title  = (TextView) convertView.findViewById(R.id.myTextView_username);
			holder.mTtextView_time  = (TextView) convertView.findViewById(R.id.myTextView_time);
			holder.mTextView_count  = (TextView) convertView.findViewById(R.id.myTextView_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		// The "" + prefix turns a null nickname into the text "null" before the check. A match
		// keeps characters 0 to 2 and from 7 on, so 13812345678 shows as 138****5678.
		if (MyUtils.isMobileNumber("" + mList.get(position).getNick_name())) {
			holder.mTtextView_title.setText(
					mList.get(position).getNick_name().substring(0, 3) + "****" + mList.get(position).getNick_name()
							.substring(7));
		} else {
			holder.mTtextView_title.setText("" + mList.get(position).getNick_name());
		}
		// Only the first ten characters of time are shown, so it must be at least that long.
		holder.mTtextView_time.setText(mList.get(position).getTime().substring(0,10));
		holder.mTextView_count.setText(mList.get(position).getContent());

		// 加时间戳避免头像缓存
		x.image().bind(holder.mImageView_head,mList.get(position).getAvatar_url()+"?timestamp="+System.currentTimeMillis(),new ImageOptions.Builder().setCircular(true).build());

		return convertView;
	}

	/**
	 * Page-change events are ignored; implementing the listener adds no behaviour.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int i) {

	}


	class ViewHolder {
		ImageView videoMark;
		LinearLayout rl_guzhang;
		ImageView mImageView_head;
		TextView mTtextView_title,mTtextView_time,mTextView_count;
	}

}
