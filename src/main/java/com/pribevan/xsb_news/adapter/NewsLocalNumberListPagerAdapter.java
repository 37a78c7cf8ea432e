/*
 * Hands a ViewPager one NewsLocalNumberListFragment per entry of data, titled by that entry's
 * name. setData replaces the whole list and tells the pager to refresh. Each page built by getItem
 * also receives hasTitleImg and the current list size.
 */
package com.pribevan.xsb_news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.xsb_news.fragment.NewsLocalNumberListFragment;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地方号分类: one NewsLocalNumberListFragment a classification, titled by its name. hasTitleImg
 * (some classification has a background image) is handed to every page.
 */
public class NewsLocalNumberListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem reads this only when it builds a page, so pages already created keep the value they
     * were given.
     */
    public boolean hasTitleImg;
    private final List<NewsMoreLocalNumberBean> data = new ArrayList<>();

    public NewsLocalNumberListPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list do not
     * reach the pager; a null argument leaves the pager empty.
     */
    public void setData(List<NewsMoreLocalNumberBean> classifications) {
        data.clear();
        if (classifications != null) {
            data.addAll(classifications);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NewsLocalNumberListFragment.getInstance(data.get(position), hasTitleImg, data.size());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).name;
    }
}
