/*
 * Pages a ViewPager through news sub-tabs and keeps one title fragment per NewsTab in an ordered
 * map. setTabs rebuilds that map in the new tab order, reusing the fragments of tabs that stay and
 * creating a NewsFragment or a DouobleOtTherFragment for new ones. instantiateItem adds a page's
 * fragment to the container the first time it is shown, and destroyItem never detaches it, so
 * fragments leave the FragmentManager only in setTabs or releaseTabs. The tab-image methods read
 * icon URLs from the same tab list for the tab layout.
 */
package com.pribevan.xsb_news.adapter;

import android.net.Uri;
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
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.tablayout.ViewPagerTabLayoutItemInterface;
import com.pribevan.xsb_news.fragment.DouobleOtTherFragment;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.LinkedHashMap;
import java.util.List;

public class NewsTabDoublePagerAdapter extends PagerAdapter implements ViewPagerTabLayoutItemInterface {
    private MainTabBean mainTab;//主栏目
    public boolean useLightImages = false;
    /**
     * Kept in the same order as tabs, so a page index resolves to its fragment through
     * tabs.get(position).
     */
    private final LinkedHashMap<NewsTab, BaseTitleFragment<?>> fragmentsByTab;
    private List<NewsTab> tabs;
    private final FragmentManager fragmentManager;
    BaseTitleFragment<?> currentFragment;
    private int pageType;

    public NewsTabDoublePagerAdapter(FragmentManager fm, MainTabBean mainTab, int pageType) {
        super();
        this.mainTab = mainTab;
        this.fragmentsByTab = new LinkedHashMap<>();
        fragmentManager = fm;
        this.pageType = pageType;
    }

    public BaseTitleFragment<?> getCurrentFragment() {
        return currentFragment;
    }

    /**
     * The index is checked against the map size, which setTabs keeps equal to the tab count; any
     * out-of-range position returns null.
     */
    public BaseTitleFragment<?> getFragment(int position) {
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

    /**
     * POSITION_NONE for every page makes notifyDataSetChanged re-run instantiateItem for the
     * visible positions, so a new list from setTabs is picked up; fragments that are already added
     * are simply returned again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Left empty so that fragments paged out of range stay added; they are removed only when their
     * tab is dropped or on releaseTabs.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    /**
     * Adds the fragment synchronously on first use, so its root view exists when isViewFromObject
     * compares it against the page view.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final NewsTab tab = tabs.get(position);
        BaseTitleFragment<?> fragment = fragmentsByTab.get(tab);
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
        // Removes all added fragments in one asynchronous transaction, then drops every reference;
        // tabs.clear() empties the very list last passed to setTabs, because the adapter holds
        // that reference.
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

        List<NewsTab> oldTabs = tabs;
        if (oldTabs != null) {
            if (newTabs != null) {
                oldTabs.removeAll(newTabs);
            }
            // oldTabs is the same list object as tabs, so after removeAll this loop visits only
            // the tabs missing from newTabs; their fragments are removed at once, while the map
            // can still find them.
            for (NewsTab oldTab : tabs) {
                Fragment fragment = fragmentsByTab.get(oldTab);
                if (fragment != null && fragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }
        tabs = newTabs;

        // Built in newTabs order so that map order and page indexes match; a null newTabs leaves
        // it empty, and getCount is then 0.
        final LinkedHashMap<NewsTab, BaseTitleFragment<?>> tabFragments = new LinkedHashMap<>();
        if (tabs != null && newTabs != null) {
            for (final NewsTab tab : newTabs) {
                BaseTitleFragment<?> fragment = fragmentsByTab.get(tab);
                if (fragment == null) {

                    // An empty nav_parameter gets a NewsFragment bound to the main tab; any other
                    // value gets a DouobleOtTherFragment built from the tab and pageType.
                    if (TextUtils.isEmpty(tab.nav_parameter)) {
                        fragment = new NewsFragment<>();
                        fragment.setMainTab(mainTab);
                    } else {
                        fragment = DouobleOtTherFragment.newInstance(tab, pageType);
                    }
                }


                tabFragments.put(tab, fragment);
            }
        }
        fragmentsByTab.clear();
        fragmentsByTab.putAll(tabFragments);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = (BaseTitleFragment<?>) object;

    }

    @Override
    public String getTabImageUrl(int position, int moduleStyle, boolean isSelect) {
        final int size = tabs == null ? 0 : tabs.size();
        if (position < 0 || position >= size) {
            return null;
        }
        NewsTab newsTab = tabs.get(position);
        // With useLightImages false, moduleStyle 0 picks dark_img and any other value, such as 1,
        // picks light_img, ignoring isSelect; with it true, a selected tab gets light_img.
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
