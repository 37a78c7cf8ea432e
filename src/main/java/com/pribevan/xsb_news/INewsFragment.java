package com.pribevan.xsb_news;

import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_news.adapter.NewsTabPagerAdapter;

/**
 * A fragment that holds the news channel pager (the home tab NewsFragment, the title-tab
 * NewsTitleTabFragment): the channel fragments find it among their parents and reach the pager
 * through it.
 */
public interface INewsFragment {
    /** the position of the channel shown before the current one, -1 when none */
    int getBeforeIndex();

    NewsTabPagerAdapter getPagerAdapter();

    ViewPager getViewPager();

    /** refreshes the channel shown now */
    void notifyFragmentFlash();
}
