/*
 * Feeds a vertical pager of video-detail fragments, one for each NewsBean in beans. getItem puts
 * each bean, its index and a first-page flag into the new fragment's arguments. setPrimaryItem
 * records the fragment the pager currently shows, so callers can reach it through
 * getCurrentFragment. Because getItemPosition answers POSITION_NONE, every notifyDataSetChanged
 * rebuilds all pages from the current list.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.utils.Utils;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoFragment;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 描述：视频详情页面多布局adater
 */
public class NewsDetailVerticalVideoViewPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Argument keys that the fragment reads back: the bean, the flag set only on the first page,
	 * and the page index.
	 */
	public static final String NEWS_BEAN_KEY="NewsBeanKey";
	public static final String FIRST_POS_NEWS_BEAN_KEY="FirstPosNewsBeanKey";
	public static final String POS_NEWS_BEAN_KEY="PosNewsBeanKey";
	public NewsDetailVerticalVideoViewPagerAdapter(FragmentManager fragmentManager, MultipleViewPager container){
		super(fragmentManager);
		viewPager=container;
	}
	/**
	 * Assigned directly by callers. getItem reads it by index, so it should be replaced only
	 * together with a notifyDataSetChanged.
	 */
	public List<NewsBean> beans;

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;//每次调用notifyDataSetChanged都会重新加载Fragment
	}

	@Override
	public int getCount() {
		return Utils.sizeOf(beans);
	}

	@Override
	public Fragment getItem(int position) {
		NewsDetailVerticalVideoFragment fragment=new NewsDetailVerticalVideoFragment();
		Bundle args=new Bundle();
		args.putParcelable(NEWS_BEAN_KEY,beans.get(position));
		if(position==0){//第一个页面
			// Other pages leave this key out, so a read with a false default tells them apart from
			// page 0.
			args.putBoolean(FIRST_POS_NEWS_BEAN_KEY,true);
		}
		args.putInt(POS_NEWS_BEAN_KEY,position);
		fragment.setArguments(args);
		return fragment;
	}
	NewsDetailVerticalVideoFragment currentFragment;
	MultipleViewPager viewPager;

	public NewsDetailVerticalVideoFragment getCurrentFragment() {
		return currentFragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager passes the object that getItem created for the primary page, so the cast
		// holds. The field stays null until a page first becomes primary.
		currentFragment= (NewsDetailVerticalVideoFragment) object;

	}
}
