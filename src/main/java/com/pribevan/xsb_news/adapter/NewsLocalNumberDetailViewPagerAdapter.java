/*
 * Supplies one tab fragment per NewsLocalNumberTabBean, with the tab name as page title. Each
 * fragment's arguments hold its tab bean and the shared local-number bean. Every fragment the
 * adapter creates is also kept in a map keyed by position, so getFragment can hand it back later.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.bean.NewsLocalNumberTabBean;
import com.pribevan.xsb_news.fragment.NewsLocalNumberDetailTabFragment;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsLocalNumberDetailViewPagerAdapter extends FragmentPagerAdapter {
	public NewsLocalNumberDetailViewPagerAdapter(FragmentManager fragmentManager, List<NewsLocalNumberTabBean> tabs, NewsLocalNumberBean localNumber){
		super(fragmentManager);
		this.localNumber=localNumber;
		this.tabs=tabs;
		fragments=new HashMap<>();
	}
	/**
	 * Filled only by getItem, which FragmentPagerAdapter calls only when the fragment manager
	 * holds no fragment for that page. Positions whose fragment this instance never created give
	 * null.
	 */
	Map<Integer,NewsLocalNumberDetailTabFragment> fragments;
	public NewsLocalNumberDetailTabFragment getFragment(int position){
		return position>fragments.size()? null:fragments.get(position);
	}
	List<NewsLocalNumberTabBean> tabs;
	NewsLocalNumberBean localNumber;
	@Override
	public int getCount() {
		return Utils.sizeOf(tabs);
	}

	@Override
	public Fragment getItem(int position) {
		NewsLocalNumberDetailTabFragment fragment=new NewsLocalNumberDetailTabFragment();
		Bundle args=new Bundle();
		// Keys under which the tab fragment reads its tab and its local-number bean.
		args.putParcelable("NewsLocalNumberTabKey",tabs.get(position));
		args.putParcelable("NewsLocalNumberKey",localNumber);
		fragment.setArguments(args);
		fragments.put(position,fragment);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).name;
	}
}
