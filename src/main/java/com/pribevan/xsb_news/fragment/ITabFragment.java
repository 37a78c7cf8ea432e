package com.pribevan.xsb_news.fragment;

import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news_common.bean.NewsTab;

public interface ITabFragment {
    /**
     * Bundle key under which the tab's NewsTab parcelable is stored and read back by getTab.
     */
    String TAB_ARG_KEY = "NewsTab";
    String TAB_PATH_ARG_KEY = "args_tab_path";
    String ID_ARG_KEY = "args_id";
    String TYPE_ARG_KEY = "args_type";
    String NEWS_RESPONSE_ARG_KEY = "args_newsResponse_key";
    public abstract boolean isRecyclerViewFragment();

    public abstract NewsTab getTab();

    public abstract void loadData(LoadType loadMore);

    /** whether the page shows in the dark look; a pager of tabs takes it from the page selected */
    boolean isDarkMode();
}
