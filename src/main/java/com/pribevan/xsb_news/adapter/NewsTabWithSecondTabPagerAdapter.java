/*
 * Pages a ViewPager through second-level tabs. It keeps a plain list of NewsTabFragment aligned by
 * index with the tab list. setTabs creates one fragment per tab through NewsTabFragmentFactory and
 * hands the preloaded response only to the first. instantiateItem adds a fragment once and never
 * removes it; releaseTabs removes them all and empties both lists.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.tablayout.ViewPagerTabLayoutItemInterface;
import com.pribevan.xsb_news.NewsTabFragmentFactory;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 带二级标题的栏目 PagerAdapter
 */
public class NewsTabWithSecondTabPagerAdapter extends PagerAdapter implements ViewPagerTabLayoutItemInterface {
    private List<NewsTab> tabs;
    /**
     * Indexed like tabs. setTabs only appends to it, so indexes line up only if releaseTabs
     * emptied it before.
     */
    private List<NewsTabFragment> fragments;
    private FragmentManager fragmentManager;

    public NewsTabWithSecondTabPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragments = new ArrayList();
    }

    @Override
    public int getCount() {
        return Utils.sizeOf(tabs);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The fragment is found by position alone, so fragments must hold an entry for every
        // position below getCount.
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return ((Fragment) o).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }


    @Override
    public String getTabImageUrl(int position, int moduleStyle, boolean isSelect) {
        final int size = tabs == null ? 0 : tabs.size();
        if (position < 0 || position >= size) {
            return null;
        }
        NewsTab newsTab = tabs.get(position);
        // Unlike the other tab adapters, a selected tab shows dark_img and an unselected tab shows
        // light_img, whatever moduleStyle is.
        return isSelect ? newsTab.dark_img : newsTab.light_img;
    }

    @Override
    public boolean isTabImage(int position) {
        final int size = tabs == null ? 0 : tabs.size();
        if (position < 0 || position >= size) {
            return false;
        }
        return tabs.get(position).isImg();
    }

    @Override
    public int getTabColor(int position, int bgColor) {
        return 0;
    }

    @Override
    public void loadTabImage(String res, ImageView mImage, int position, boolean isSelect) {
        if (mImage != null && !TextUtils.isEmpty(res))
            Glide.with(mImage).load(res).into(mImage);
    }

    /**
     * 切换频道后释放fragment,释放之前要检查fragment状态
     */
    public void releaseTabs() {
        // One transaction removes every added fragment, committed with state loss allowed. The
        // fragment list is then emptied and the tab list from setTabs is cleared in place.
        try {
            LogUtils.d("hhw", "releaseTabs ");
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isAdded()) {
                        fragmentTransaction.remove(fragment);
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
            }

            fragments.clear();
            if (tabs != null) {
                tabs.clear();
                tabs = null;
            }
        } catch (Exception exception) {
            exception.fillInStackTrace();
        }
    }

    public void setTabs(List<NewsTab> newTabs, NewsListResponse newsListResponse, boolean isRecycleViewMarginTop_0, boolean isSecondTab) {
        // The caller's list is kept as it is, so releaseTabs later clears that same list.
        tabs = newTabs;
        NewsTabFragment newsTabFragment;
        int size = Utils.sizeOf(newTabs);
        for (int i = 0; i < size; i++) {
            // Only index 0 receives newsListResponse, with the third argument false; every later
            // tab gets null and true.
            newsTabFragment = NewsTabFragmentFactory.createTabFragment(newTabs.get(i), i == 0 ? newsListResponse : null, i == 0 ? false : true);
            Bundle bundle = newsTabFragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Both flags are always set to true and the bundle is written back, so fragments that
            // came without arguments get them too.
            bundle.putBoolean("isRecycleViewMarginTop_0", true);
            bundle.putBoolean("IS_SECOND_TAB", true);
            newsTabFragment.setArguments(bundle);
            newsTabFragment.hasLoad = false;//第一次进来不加载缓存
            newsTabFragment.loadCache = false;
            fragments.add(newsTabFragment);
        }
    }

    /**
     * Bounds are checked against the fragment list, so an index outside it gives null instead of
     * an exception.
     */
    public NewsTabFragment getFragment(int position) {
        if (position >= 0 && position < Utils.sizeOf(fragments)) {
            return fragments.get(position);
        }

        return null;
    }
}
