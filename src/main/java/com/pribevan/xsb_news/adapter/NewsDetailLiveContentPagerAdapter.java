/*
 * Builds the tab pages of a live news detail screen: each NewsDetailLiveContentPagerItem in the
 * list becomes one page, with its fragment class chosen by menu_type and its title taken from
 * menu_name. Callers pass in the shared news id, titles and play listener through the two setters.
 * getItem copies these values into each new fragment through that fragment's setQ or listener
 * setter. The values are read only when a fragment is created, so the setters need to run before
 * the pager first asks for pages.
 */
package com.pribevan.xsb_news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.bean.NewsDetailLiveContentPagerItem;
import com.pribevan.xsb_news.fragment.NewsDetailLiveAboutFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveCommentListFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveDoubleListFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveInformationFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveSingleListFragment;
import com.pribevan.xsb_news.fragment.NewsDetailLiveWebFragment;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;

import java.util.List;

public class NewsDetailLiveContentPagerAdapter extends FragmentStatePagerAdapter {
    String newsId;
    String aboutTitle;
    String aboutSubtitle;
    String newsTitle;
    /**
     * This is the caller's list, not a copy. getItem and getPageTitle index into it directly, so
     * every position asked for must be within its size.
     */
    public List<NewsDetailLiveContentPagerItem> pagerItems;
    NewsCommentViewHolder.OnPlayListener playListener;

    public NewsDetailLiveContentPagerAdapter(FragmentManager fm, List<NewsDetailLiveContentPagerItem> data) {
        super(fm);
        pagerItems = data;
    }

    public void setPlayListener(NewsCommentViewHolder.OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setFragmentArgs(String newsId, String newsTitle, String aboutTitle, String aboutSubtitle) {
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.aboutTitle = aboutTitle;
        this.aboutSubtitle = aboutSubtitle;
    }

    @Override
    public int getCount() {
        return Utils.sizeOf(pagerItems);
    }

    /**
     * Type codes map to fragments as follows: 1 information, 5 double list, 6 web, 3 about, 2
     * comment list and 4 single list. For example, an item with menu_type 6 gets a web fragment
     * loaded with its link. Any other code falls back to a bare information fragment that gets no
     * setQ call.
     */
    @Override
    public Fragment getItem(int position) {
        NewsDetailLiveContentPagerItem pagerItem = pagerItems.get(position);
        Fragment fragment;
        int type = pagerItem.menu_type;
        if (type == 1) {//直播
            NewsDetailLiveInformationFragment informationFragment = new NewsDetailLiveInformationFragment();
            informationFragment.setQ(this.newsId, newsTitle);
            fragment = informationFragment;
        } else if (type == 5) {
            NewsDetailLiveDoubleListFragment listFragment = new NewsDetailLiveDoubleListFragment();
            listFragment.setQ(this.newsId, pagerItem.materialList);
            fragment = listFragment;
        } else if (type == 6) {
            NewsDetailLiveWebFragment webFragment = new NewsDetailLiveWebFragment();
            webFragment.setQ(this.newsId, pagerItem.link);
            fragment = webFragment;
        } else if (type == 3) {
            NewsDetailLiveAboutFragment aboutFragment = new NewsDetailLiveAboutFragment();
            aboutFragment.setQ(this.newsId, pagerItem.about_activity, aboutTitle, aboutSubtitle);
            fragment = aboutFragment;
        } else if (type == 2) {//互动
            // Also stored in the public field so callers can reach the comment page. Each type 2
            // creation replaces the reference with the newest instance.
            commentListFragment = new NewsDetailLiveCommentListFragment();
            commentListFragment.setOnPlayListener(playListener);
            commentListFragment.setQ(this.newsId, newsTitle);
            fragment = commentListFragment;
        } else if (type == 4) {
            NewsDetailLiveSingleListFragment listFragment = new NewsDetailLiveSingleListFragment();
            listFragment.setQ(this.newsId, pagerItem.materialList);
            fragment = listFragment;
        } else {
            fragment = new NewsDetailLiveInformationFragment();
        }
        return fragment;
    }

    public NewsDetailLiveCommentListFragment commentListFragment;

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerItems.get(position).menu_name;
    }
}
