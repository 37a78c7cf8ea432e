/*
 * Reacts to page changes in the news tab ViewPager. On each selection, whether from the pager or
 * through invokePageSelected, it releases the shared video player and finds the tab fragment
 * through the INewsFragment's pager adapter. It then asks that fragment to load data, delaying the
 * load by 300 ms when the fragment isn't added or its presenter view isn't ready. A selection from
 * the pager also reports the tab switch to two analytics services. It then moves tab pause and
 * resume from the previous fragment, found by getBeforeIndex, to the new one.
 */
package com.pribevan.xsb_news;

import android.os.Handler;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.analytics.Analytics;

import com.pribevan.utils.LogUtils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_statistics.SWUtil;

public class NewsFragmentPagerListener extends ViewPager.SimpleOnPageChangeListener{
    /**
     * Supplies the pager adapter and the previous tab index; besides this reference the listener
     * holds no state.
     */
    INewsFragment newsFragment;

    public NewsFragmentPagerListener(INewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }



    /**
     * Used by the delayed path of invokePageSelected; it does the same as loadFragmentData.
     */
    private void loadFragment(NewsTabFragment fragment) {
        loadFragmentData(fragment);
    }

    /**
     * Description: 通过外部调用onPageSelected
     */
    public void invokePageSelected(int position) {
        // Runs before the lookup, so even a position with no fragment, or a null adapter, stops
        // the shared player.
        VideoPlayerViewManager.getInstance().release();
        final NewsTabFragment fragment = newsFragment.getPagerAdapter() == null ? null : newsFragment.getPagerAdapter().getFragment(position);
        if (fragment != null){
            LogUtils.logCallback("-------------onPageSelectedInvoke-----1111--->");
            // Not added, no presenter, or a presenter whose view is null means the fragment isn't
            // ready yet. The load is retried once after 300 ms, and the check isn't repeated after
            // the wait.
            if (!fragment.isAdded() || fragment.presenter == null || ((NewsFragmentPresenter) fragment.presenter).v == null) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the UI thread.
                new Handler().postDelayed(()->loadFragment(fragment), 300);
            } else {
                loadFragmentData(fragment);
            }
        }
    }

    public void loadFragmentData(NewsTabFragment fragment){
        // Every selection passes LoadType.LOAD, whether the tab is shown for the first time or
        // again.
        fragment.loadData(LoadType.LOAD);
    }

    /**
     * 当页面滚动的时候只要不是停留在该页面就一直调用
     * @param position 当前页position
     * @param positionOffset 页面偏移的比例（偏移的像素数/总的可以滑动的像素数） 范围[0,1)
     * @param positionOffsetPixels 页面偏移的像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * This method will be invoked when a new page becomes selected.
     * @param position Position index of the new selected page.
     * 只有当前页面变换才会回调
     */
    @Override
    public void onPageSelected(int position) {
        VideoPlayerViewManager.getInstance().release();
        final NewsTabFragment   fragment = newsFragment.getPagerAdapter()==null?null:newsFragment.getPagerAdapter().getFragment(position);
        if (fragment != null){
            LogUtils.logCallback("-------------onPageSelected-----22222--->");
            // Same readiness check and 300 ms delay as invokePageSelected.
            if (!fragment.isAdded() || fragment.presenter == null || ((NewsFragmentPresenter) fragment.presenter).v == null) {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        loadFragmentData(fragment);
                    }
                }, 300);
            } else {
                loadFragmentData(fragment);
            }
            // Analytics and tab pause/resume run only when the fragment has a tab. They run at
            // once, even when the data load was deferred.
            NewsTab tab = fragment.getTab();
            if (null != tab) {
                // The object id prefers nav_parameter and falls back to the tab id when
                // nav_parameter is empty.
                Analytics.createPageBuilder(fragment.getContext(), "20001", "首页", false)
                        .setObjectId(TextUtils.isEmpty(tab.nav_parameter) ? tab.id : tab.nav_parameter)
                        .setActionName("频道切换")
                        .setObjectName(tab.name)
                        .build()
                        .send();
                SWUtil.track(SWUtil.createEvent("tab_click").put("top_tab_name",tab.name));
                // getBeforeIndex must still hold the old index here. If it already equals
                // position, the same fragment is paused and then resumed.
                NewsTabFragment preFragment = newsFragment.getPagerAdapter()==null?null:newsFragment.getPagerAdapter().getFragment(newsFragment.getBeforeIndex());
                if (preFragment!=null) {
                    preFragment.onCreateAnalytics(true,false);
                    preFragment.onTabPause();
                }
                // The previous tab is paused before the new one resumes, so the two are never
                // active together.
                fragment.onTabResume();
            }
        }
    }
}
