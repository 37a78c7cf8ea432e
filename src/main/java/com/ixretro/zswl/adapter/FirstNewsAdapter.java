/*
 * Holds the live column list for a grid and reports its size and entries to the adapter framework,
 * with an overload of notifyDataSetChanged that appends a further page. It also implements
 * ViewPager.OnPageChangeListener with empty callbacks.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixretro.zswl.bean.LiveColumnListEntity;

import java.util.ArrayList;
import java.util.List;

public class FirstNewsAdapter extends BaseAdapter implements ViewPager.OnPageChangeListener {
	public FirstNewsAdapter(Context context,LiveColumnListEntity list,View gridview) {
		mContext = context;
		// A null entity or null data keeps the empty default list; otherwise the entity's list
		// itself is held, not a copy.
		if (list != null) {
			if(list.getData() != null){
				if(list.getData() != null)
					mList = list.getData();
			}
		}
		mInflator = LayoutInflater.from(mContext);
		mGridView = gridview;
	}
	
	
	public List<LiveColumnListEntity.DataEntity> getList(){
		return mList;
	}
	
	
	@Override
	public int getCount() {
		if( mList != null && mList.size() > 0)
			return mList.size();
		else
			return 0;
	}
	

	@Override
	public Object getItem(int position) {
		// An empty list makes getItem return Integer 0 rather than an entry.
		if( mList != null && mList.size() > 0){
			return mList.get(position);
		}else
		return 0;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	/**
	 * Adds the page to the end of the held list, which may be the entity's own list, then redraws.
	 */
	public void notifyDataSetChanged(List<LiveColumnListEntity.DataEntity> list) {
		mList.addAll(list);
		super.notifyDataSetChanged();
	}



	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int i) {
	}

	
	private List<LiveColumnListEntity.DataEntity> mList = new ArrayList<LiveColumnListEntity.DataEntity>();

	private Context mContext;

	private LayoutInflater mInflator;
	
	private View mGridView;


	
	class ViewHolder{
		ImageView videoMark;
		ImageView news_item_iv;
		TextView news_item_num ;
		TextView news_item_title;
		TextView news_item_type;
		TextView news_item_time;
	}


}
