/*
 * Shows a news tab as a two-column staggered grid and fetches its pages through the video list API
 * rather than the regular news list call. getInstance packs the tab and a load flag into the
 * arguments, and initView reads the dimensions, optionally hides the title and starts a first load
 * when that flag is set. setRecyclerViewLayoutManager and initAdapter cache what they attached to
 * the current recycler view and redo the work only when that view instance changes. getNewsList
 * pages by the last item's forumId and hands its result to getNewsListSuccess or getNewsListFail.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.ItemDecoration.StaggeredGridLayoutItemDecoration;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsDoubleColumnsAdapter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class NewsDoubleColumnsFragment extends NewsTabFragment {

    /**
     * Only read in initView, so setTitleViewGone has an effect only when it is called before the
     * view is initialised.
     */
    boolean isTitleViewGone;

    /**
     * item的间距
     */
    int new_news_item_space;
    NewsDoubleColumnsAdapter newsDoubleColumnsAdapter;
    /**
     * 网格的两列之间的间距
     */
    int gridSpace = 7;
    /**
     * 底部间距
     */
    int news_double_columns_bottom_space;

    /**
     * The "loadData" flag stored here is what initView checks to decide whether to fetch the first
     * page right away.
     */
    public static NewsDoubleColumnsFragment getInstance(NewsTab newsTab, boolean loadData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsTab", newsTab);
        bundle.putBoolean("loadData", loadData);
        NewsDoubleColumnsFragment fragment = new NewsDoubleColumnsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean hasAds() {
        //双栏新闻没有广告位
        return false;
    }

    @Override
    public void initView(View rootView, NewsFragmentPresenter presenter) {
        // Created here and reused by every getNewsList call, so getNewsList needs initView to have
        // run first.
        request = new NewsDetailVerticalVideoViewPagerRequest();
        if (isTitleViewGone) {
            Utils.setVisibilityIfChanged(newsTitleView, View.GONE);
        }
        //间距大小
        gridSpace = getResources().getDimensionPixelSize(R.dimen.news_double_columns_space);
        //底部间距
        news_double_columns_bottom_space = getResources().getDimensionPixelSize(R.dimen.news_double_columns_bottom_space);
        new_news_item_space = getResources().getDimensionPixelSize(R.dimen.new_news_item_space);
        // Dimensions are loaded before super.initView, so anything it triggers sees real pixel
        // sizes rather than the defaults (gridSpace 7, the others 0).
        super.initView(rootView, presenter);
        Bundle bundle = getArguments();
        // Starts the first page only when getInstance was given loadData true; a null arguments
        // bundle means no automatic load.
        if (bundle != null && bundle.getBoolean("loadData"))
            loadData(LoadType.LOAD);
    }

    @Override
    public boolean adapterDataEmpty() {
        // Reports empty both when the adapter has not been created yet and when it has no items.
        return newsDoubleColumnsAdapter == null || Utils.isEmpty(newsDoubleColumnsAdapter.getData());
    }

    @Override
    public void setRecyclerViewLayoutManager() {
        if (xrv_news_tab != null) {
            // A different recycler view instance, for example after the view is recreated, drops
            // the cached manager and decoration so that fresh ones are attached to it.
            if (layoutView != xrv_news_tab) {
                staggeredGridLayoutManager = null;
                staggeredGridLayoutItemDecoration = null;
                layoutView = xrv_news_tab;
            }
            if (staggeredGridLayoutManager == null) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                xrv_news_tab.setLayoutManager(staggeredGridLayoutManager);
            }
            // addItemDecoration stacks decorations, so the cached reference stops repeated calls
            // on the same view from adding the spacing twice.
            if (staggeredGridLayoutItemDecoration == null) {
                staggeredGridLayoutItemDecoration = new StaggeredGridLayoutItemDecoration(new_news_item_space, gridSpace, news_double_columns_bottom_space);
                xrv_news_tab.addItemDecoration(staggeredGridLayoutItemDecoration);
            }
        }
    }

    @Override
    public void initAdapter() {
        if (xrv_news_tab == null) return;
        //每列的宽度
        int columnWidth = (DensityUtil.getScreenWidth(getContext()) - 2 * new_news_item_space - gridSpace) / 2;
        // The adapter is created once and keeps its column width even if the recycler view is
        // replaced later.
        if (newsDoubleColumnsAdapter == null) {
            newsDoubleColumnsAdapter = new NewsDoubleColumnsAdapter(columnWidth);
        }
        // Listener and adapter are bound once per recycler view instance, while the item click
        // listener below is reset on every call.
        if (adapterView != xrv_news_tab) {
            adapterView = xrv_news_tab;
            xrv_news_tab.setXRecyclerViewListener(this)
                    .setAdapter(newsDoubleColumnsAdapter);
        }
        newsDoubleColumnsAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getAdapterListCount() {
        return newsDoubleColumnsAdapter == null ? 0 : Utils.countBeansWithId(newsDoubleColumnsAdapter.getData());
    }

    @Override
    public String getAdapterLastSort_number() {
        if (newsDoubleColumnsAdapter == null)
            return null;
        int size = Utils.sizeOf(newsDoubleColumnsAdapter.getData());
        // Returns the sort_number of the last loaded item, or null when there is no adapter or no
        // items.
        return size == 0 ? null : newsDoubleColumnsAdapter.getData().get(size - 1).sort_number;
    }

    NewsDetailVerticalVideoViewPagerRequest request;

    @Override
    public void getNewsList(NewsListRequest request, LoadType type) {
        // Only channel_id is taken from the passed request, and a fixed page size of 20 is always
        // sent.
        this.request.size = 20;
        this.request.channel_id = request.channel_id;
        // Loading more uses the last item's forumId as the cursor and expects the adapter from
        // initAdapter to exist; with an empty list the previous id is left in place. Any other
        // load type clears the id and fetches from the start.
        if (type == LoadType.MORE) {
            int size = Utils.sizeOf(newsDoubleColumnsAdapter.getData());
            if (size > 0)
                this.request.id = newsDoubleColumnsAdapter.getData().get(size - 1).forumId;
        } else
            this.request.id = null;
        // The annotated callbacks hand either the error or the parsed NewsListResponse, with the
        // original load type, to the shared failure and success handlers.
        CreateTaskFactory.createTask(NewsApplication.getApi().getVideoListMoreAgain(this.request),
                new NetCallBack() {

                    @MvpNetResult(isSuccess = false)
                    public void error(String msg, int code) {
                        getNewsListFail(msg, code, type);
                    }

                    @MvpNetResult
                    public void success(NewsListResponse response) {
                        getNewsListSuccess(response, type);
                    }
                });
    }


    @Override
    public void notifyComplete(LoadType type, NewsListResponse response) {
        if (xrv_news_tab == null) return;
        // The third argument comes from Utils.hasAtLeast20 on the returned articles, which lines
        // up with the page size of 20 requested in getNewsList.
        xrv_news_tab.notifyCompleteItemRange(type, response.article_list, Utils.hasAtLeast20(response.article_list));
    }

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    StaggeredGridLayoutItemDecoration staggeredGridLayoutItemDecoration;
    /**
     * Last recycler view instance that was given a layout manager and decoration;
     * setRecyclerViewLayoutManager compares against it by identity.
     */
    private Object layoutView;
    /**
     * Last recycler view instance that the adapter and listener were bound to; initAdapter
     * compares against it by identity.
     */
    private Object adapterView;

    public void setTitleViewGone(boolean gone) {
        isTitleViewGone = gone;
    }
}
