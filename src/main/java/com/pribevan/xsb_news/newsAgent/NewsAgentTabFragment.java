/*
 * Tab fragment with an empty view setup whose load step asks the hosting news fragment to build
 * its navigation header, then requests the tab.
 */
package com.pribevan.xsb_news.newsAgent;

import android.view.View;

import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;

public class NewsAgentTabFragment extends NewsTabFragment {
    @Override
    public void initView(View rootview, NewsFragmentPresenter newFragmentPresent) {

    }

    @Override
    public void loadData(LoadType load) {
        if (getNewsFragment() != null && load != LoadType.FLASH) {//加载导航头部(刷新状态不更新导航头部)
            getNewsFragment().initNavTitle(this);
        }
        // Runs on every load type, including a refresh.
        getTab();
    }
}
