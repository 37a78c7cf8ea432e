/*
 * Pages a ViewPager through news channels and keeps one NewsTabFragment per NewsTab in a map whose
 * order follows the tab list. setTabs removes the fragments of dropped tabs, reuses the fragments
 * of tabs that stay and refreshes those whose type, enabled flag or jump URL changed, and creates
 * new fragments through NewsTabFragmentFactory. instantiateItem adds each fragment once and
 * destroyItem never removes it, so fragments stay attached until setTabs drops their tab or
 * releaseTabs clears everything. Tab icons are chosen from the same list for the tab layout.
 */
package com.pribevan.xsb_news.adapter;

import android.net.Uri;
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
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.tablayout.ViewPagerTabLayoutItemInterface;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.NewsTabFragmentFactory;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 新闻 PagerAdapter
 */
public class NewsTabPagerAdapter extends PagerAdapter implements ViewPagerTabLayoutItemInterface {

    public boolean useLightImages = false;
    /** set when the pager sits in a news title page (NewsTitleTabFragment) */
    public boolean fromNewsTitle = false;
    /**
     * Keyed by tab and kept in tabs order; getFragment relies on both having the same size.
     */
    private final LinkedHashMap<NewsTab, NewsTabFragment> fragmentsByTab;
    private List<NewsTab> tabs;
    private final FragmentManager fragmentManager;
    NewsTabFragment currentFragment;

    public NewsTabPagerAdapter(FragmentManager fm) {
        super();
        fragmentsByTab = new LinkedHashMap<>();
        fragmentManager = fm;
    }

    public NewsTabFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns null for any index outside the map; otherwise looks up the tab at that index and
     * returns its fragment.
     */
    public NewsTabFragment getFragment(int position) {
        final int size = fragmentsByTab.size();
        if (position < 0 || position >= size) {
            return null;
        }
        return fragmentsByTab.get(tabs.get(position));
    }

    public List<NewsTab> getTabs() {
        return this.tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page reports POSITION_NONE, so notifyDataSetChanged asks instantiateItem again for
        // each visible position, and the current map contents decide which fragment shows.
        return POSITION_NONE;
    }

    /**
     * Empty on purpose of the paging scheme: fragments remain added when scrolled away and are
     * removed only in setTabs or releaseTabs.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final NewsTab tab = tabs.get(position);
        // The fragment comes from the map built in setTabs and is committed synchronously, so its
        // view exists before isViewFromObject runs.
        NewsTabFragment fragment = fragmentsByTab.get(tab);
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return ((Fragment) o).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    public int getIntQueryParam(String url, String key) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String p = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(p)) {
                try {
                    return Integer.parseInt(p);
                } catch (Exception ignored) {
                }
            }
        }
        return 0;
    }

    /**
     * 切换频道后释放fragment,释放之前要检查fragment状态
     */
    public void releaseTabs() {
        // All added fragments go into one transaction committed with state loss allowed;
        // afterwards the map is emptied and the list last handed to setTabs is cleared in place.
        try {
            LogUtils.d("hhw", "releaseTabs ");
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragmentsByTab.values()) {
                    if (fragment != null && fragment.isAdded()) {
                        fragmentTransaction.remove(fragment);
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            currentFragment = null;
            fragmentsByTab.clear();
            if (tabs != null) {
                tabs.clear();
                tabs = null;
            }
        } catch (Exception exception) {
            exception.fillInStackTrace();
        }
    }

    public void setTabs(List<NewsTab> newTabs, boolean isRecycleViewMarginTop_0) {

        // A copy of the previous list is changed. After removeAll only the dropped tabs remain, and
        // their fragments are removed at once.
        List<NewsTab> oldTabs = tabs == null ? null : new ArrayList<>(tabs);
        if (oldTabs != null) {
            if (newTabs != null) {
                oldTabs.removeAll(newTabs);
            }
            for (NewsTab oldTab : oldTabs) {
                Fragment fragment = fragmentsByTab.get(oldTab);
                if (fragment != null && fragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }
        tabs = newTabs;

        // Filled in newTabs order so page indexes and map order agree; if newTabs is null it stays
        // empty.
        final LinkedHashMap<NewsTab, NewsTabFragment> tabFragments = new LinkedHashMap<>();
        if (tabs != null && newTabs != null) {
            for (final NewsTab tab : newTabs) {
                NewsTabFragment fragment = fragmentsByTab.get(tab);

                if (fragment == null) {
                    // A new fragment gets the top-margin flag only when the factory already gave
                    // it an arguments bundle; a fragment without arguments does not receive it.
                    fragment = NewsTabFragmentFactory.createFragment(tab);
                    if (fragment.getArguments() != null) {
                        fragment.getArguments().putBoolean("isRecycleViewMarginTop_0", isRecycleViewMarginTop_0);
                    }
                } else {
                    // The reused fragment's own tab is compared with the incoming tab of the same
                    // key to find what changed.
                    NewsTab oldTab = fragment.getTab();
                    if (!TextUtils.equals(oldTab.nav_type, tab.nav_type)) {
                        //类型变更,重新初始化RecyclerView
                        fragment.initRecyclerView();
                    }

                    // A changed enabled flag or jump URL puts the new tab into the "NewsTab"
                    // argument, clears hasLoad and reloads with LoadType.LOAD; a changed URL also
                    // resets the RecyclerView, so a tab whose nav_type and URL both changed calls
                    // initRecyclerView twice.
                    if (oldTab.enabled != tab.enabled || !Utils.equalsNullSafe(NewsJumpUtils.getJumpUrl(oldTab), NewsJumpUtils.getJumpUrl(tab))) {
                        Bundle bundle = fragment.getArguments();
                        if (bundle != null) {
                            bundle.remove("NewsTab");
                            bundle.putParcelable("NewsTab", tab);
                        } else {
                            bundle = new Bundle();
                            bundle.putParcelable("NewsTab", tab);
                            fragment.setArguments(bundle);
                        }
                        fragment.hasLoad = false;

                        if (!Utils.equalsNullSafe(NewsJumpUtils.getJumpUrl(oldTab), NewsJumpUtils.getJumpUrl(tab))) {//跳转路径不同，重新初始化RecyclerView
                            fragment.initRecyclerView();
                        }
                        fragment.loadData(LoadType.LOAD);
                    }
                }

                tabFragments.put(tab, fragment);
            }
        }

        // Only the tabs in the new list stay in the map; fragments of dropped tabs were removed
        // above.
        fragmentsByTab.clear();
        fragmentsByTab.putAll(tabFragments);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = (NewsTabFragment) object;

    }

    @Override
    public String getTabImageUrl(int position, int moduleStyle, boolean isSelect) {
        final int size = tabs == null ? 0 : tabs.size();
        if (position < 0 || position >= size) {
            return null;
        }
        NewsTab newsTab = tabs.get(position);
        // useLightImages true: a selected tab gets light_img and an unselected one dark_img.
        // Otherwise moduleStyle 0 gives dark_img and any other value gives light_img.
        return useLightImages ? (isSelect ? newsTab.light_img : newsTab.dark_img) : (moduleStyle == 0 ? newsTab.dark_img : newsTab.light_img);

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
}
