/*
 * Shows a local-number news list tab whose header row lets the user switch between '精选' and '关注',
 * and each choice sets up the shared request differently. getInstance stores its flags both in
 * fields and in the arguments Bundle. initView works out trueChoiceId from the tab, wires the
 * header click listener and may start the first load. Every call to loadData rewrites mRequest
 * from isCurrentTrueChoice before handing over to the parent. When list data arrives,
 * addLocalNumberClassNames puts a header item carrying the tab names and the current choice first,
 * and addLocalNumberRecommendList lets recommendations through only on '关注'.
 */
package com.pribevan.xsb_news.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.core.network.BaseTask;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.presenter.NewsLocalNumberDetailPresenter;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsLocalNumberMoreClassificationsViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsTabLocalNumberFragment<P> extends NewsTabFragment implements View.OnClickListener {
    /**
     * Channel id used for '精选' requests; it stays null when the tab's nav_parameter is empty,
     * which also drops the '精选' header and starts the tab on '关注'.
     */
    String trueChoiceId;
    /**
     * 为 true 时隐藏 title_view
     */
    public boolean isTitleViewGone = false;
    /**
     * 精选 和 关注 2个页面要主动加载数据
     */
    public boolean loadData = true;

    /**
     * The flags are set twice: on the fields, so they hold before any view exists, and in the
     * arguments, so onDestroyView can restore them later.
     */
    public static HomeNewsTabLocalNumberFragment getInstance(NewsTab newsTab, boolean loadData, boolean isTitleViewGone) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsTab", newsTab);
        bundle.putBoolean("loadData", loadData);
        bundle.putBoolean("isTitleViewGone", isTitleViewGone);
        HomeNewsTabLocalNumberFragment homeNewsTabLocalNumberFragment = new HomeNewsTabLocalNumberFragment();
        homeNewsTabLocalNumberFragment.loadData = loadData;
        homeNewsTabLocalNumberFragment.setArguments(bundle);
        homeNewsTabLocalNumberFragment.setTitleViewGone(isTitleViewGone);
        return homeNewsTabLocalNumberFragment;
    }

    @Override
    protected boolean hasAds() {
        // 精选 和 关注 2个页面不请求广告
        return false;
    }

    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        super.initView(view, presenter);
        NewsTab newsTab = getTab();
        // A value starting with http is parsed as a URI and its id query parameter is taken, which
        // is null if that parameter is absent; any other value is used as the id itself.
        if (!TextUtils.isEmpty(newsTab.nav_parameter)) {
            if (newsTab.nav_parameter.startsWith("http")) {
                Uri uri = Uri.parse(newsTab.nav_parameter);
                trueChoiceId = uri.getQueryParameter("id");
            } else {
                trueChoiceId = newsTab.nav_parameter;
            }
        }

        if (isTitleViewGone) {
            Utils.setVisibilityIfChanged(newsTitleView, View.GONE);
        }
        // The starting choice follows whether an id was found, which matches the header that
        // addLocalNumberClassNames builds.
        isCurrentTrueChoice = !TextUtils.isEmpty(trueChoiceId);
        mAdapter.setLocalNumberTabListener(new NewsLocalNumberMoreClassificationsViewHolder.OnLocalNumberTabItemClickListener() {
            @Override
            public void onTabItemClick(int position, NewsMoreLocalNumberBean localNumberBean, String tabName, View view) {
                // Switching choice cancels the call of the task recorded by
                // setCurrentListBaseTask, stops the load-more animation, clears the list, resets
                // paging (start null, list_count 0) and hasLoad, and only then reloads.
                if (TextUtils.equals(localNumberBean.name, "精选")) {//点击的是'精选'
                    if (currentListTask != null && currentListTask.getApiCall() != null) {
                        currentListTask.getApiCall().cancel();
                    }
                    if (xrv_news_tab != null) {//立即停止加载更多动画
                        xrv_news_tab.flashCompleteNow();
                    }
                    if (mAdapter != null) {
                        mAdapter.getData().clear();
                    }
                    if (xrv_news_tab != null) {
                        xrv_news_tab.setLoadMoreEnable(true);
                    }
                    if (mRequest != null) {
                        mRequest.start = null;
                        mRequest.list_count = 0;
                    }
                    isCurrentTrueChoice = true;
                    hasLoad = false;
                    // Tag 0 goes with a '精选' load; the '关注' branch below passes tag 1.
                    loadData(LoadType.LOAD.setTag(0));
                } else if (TextUtils.equals(localNumberBean.name, "关注")) {//点击的是'关注'
                    if (currentListTask != null && currentListTask.getApiCall() != null) {
                        currentListTask.getApiCall().cancel();
                    }
                    if (xrv_news_tab != null) {//立即停止加载更多动画
                        xrv_news_tab.flashCompleteNow();
                    }
                    if (mAdapter != null) {
                        mAdapter.getData().clear();
                    }
                    if (mRequest != null) {
                        mRequest.start = null;
                        mRequest.list_count = 0;
                    }
                    isCurrentTrueChoice = false;
                    hasLoad = false;
                    loadData(LoadType.LOAD.setTag(1));
                } else {
                    // Any other header name opens the full local-number list from the clicked
                    // view.
                    NewsLocalNumberMoreClassificationsViewHolder.openLocalNumberList(view);
                }
            }
        });

        // Only tabs created with loadData true start fetching as soon as the view is set up.
        if (loadData) {
            loadData(LoadType.LOAD.setTag(0));
        }
    }


    /**
     * Keeps the latest list task so that a header switch can cancel its call.
     */
    @Override
    public void setCurrentListBaseTask(BaseTask<RT<NewsListResponse>> currentListTask) {
        this.currentListTask = currentListTask;
    }

    BaseTask<RT<NewsListResponse>> currentListTask;

    public void setTitleViewGone(boolean titleViewGone) {
        isTitleViewGone = titleViewGone;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (item instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) item;
            // Marks the tapped article with isUseSelfChannelId before the parent handles the
            // click.
            newsBean.isUseSelfChannelId = true;
        }
        super.onItemClick(view, item, position);
    }

    /** 是否是 ’精选‘头的tab */
    boolean isCurrentTrueChoice = true;

    /**
     * Before each load, mRequest is pointed at the current choice: '精选' sends trueChoiceId with
     * isDiFangHao false, while '关注' clears channel_id and sets isDiFangHao true.
     */
    @Override
    public void loadData(LoadType loadType) {
        if (mRequest != null) {
            if (isCurrentTrueChoice) {
                mRequest.isDiFangHao = false;
                mRequest.channel_id = trueChoiceId;
            } else {
                mRequest.isDiFangHao = true;
                mRequest.channel_id = null;
            }
        }
        super.loadData(loadType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the settings given to getInstance, so a re-created view keeps them.
        loadData = getArguments().getBoolean("loadData", true);
        isTitleViewGone = getArguments().getBoolean("isTitleViewGone", false);
    }

    /**
     * The follow button's tag holds the name, which is passed as both of the first two arguments
     * to attention; the result comes back through the netRequestCode 3 handlers below.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_attention && view.getTag() instanceof String) {
            String name = (String) view.getTag();
            new NewsLocalNumberDetailPresenter(this).attention(name, name, true);
        }
    }

    @MvpNetResult(netRequestCode = 3, isSuccess = false)
    public void onAttentionFail(String msg, int code) {
        ToastUtils.showTopToast(getActivity(), msg);
    }

    @MvpNetResult(netRequestCode = 3)
    public void onAttentionSuccess(BaseResponse data, String param) {
        notifyFragmentFlash();
    }

    /**
     * 本地号数据刷新，或者加载更多后，添加'精选'，‘关注’页签，
     * 注，这2个头的添加只在本地号列表收到数据后，而且请求可能是精选或者关注，
     */
    @Override
    public void addLocalNumberClassNames(NewsListResponse style) {
        //添加 精选 和 关注 2个头
        List<NewsMoreLocalNumberBean> l_mn_class = new ArrayList<>();
        // '关注' is always added; '精选' goes in front of it only when trueChoiceId exists, and
        // otherwise the server's names follow '关注'. Example: with an id the list is ['精选','关注'];
        // without one and with server names A and B it is ['关注', A, B].
        NewsMoreLocalNumberBean gzLocalNumberBean = new NewsMoreLocalNumberBean();
        gzLocalNumberBean.name = "关注";
        l_mn_class.add(gzLocalNumberBean);

        if (!TextUtils.isEmpty(trueChoiceId)) {
            NewsMoreLocalNumberBean trueChoice = new NewsMoreLocalNumberBean();
            trueChoice.name = "精选";
            l_mn_class.add(0, trueChoice);
        } else {//如果没有精选，元数据的第一个头，当成默认头
            List<NewsMoreLocalNumberBean> localNumberBeanList = style.local_number_classfication_names;
            if (localNumberBeanList != null) {
                l_mn_class.addAll(localNumberBeanList);
            }
        }
        // The server's list is replaced, so the header gets the rebuilt names.
        style.local_number_classfication_names = l_mn_class;
        //添加独特styled banner
        if (style.article_list == null) {
            style.article_list = new ArrayList<>();
        }
        // The header is a synthetic article with list_type 1220, inserted at index 0 of
        // article_list, and it carries the tab names and which of them is selected.
        NewsBean bean = new NewsBean();
        bean.isNewLocalNumber = true;
        bean.currentLocalNumTabChoose = isCurrentTrueChoice ? "精选" : "关注";
        bean.local_number_classifications = style.local_number_classfication_names;
        bean.list_type = 1220;
        if (style.channel != null) {//用来跳转那个
            bean.channel_name = style.channel.place_number_parent_name;
        }
        style.article_list.add(0, bean);
    }

    /**
     * 只有在‘关注’页签时才添加推荐文章
     */
    @Override
    public void addLocalNumberRecommendList(NewsListResponse style, LoadType loadType) {
        if (!isCurrentTrueChoice) {
            super.addLocalNumberRecommendList(style, loadType);
        }
    }


    /**
     * These two overrides only attach the netRequestCode 1 result annotations; the handling itself
     * is the parent's.
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    @Override
    protected void getNewsListFail(String msg, int error_code, LoadType loadType) {
        super.getNewsListFail(msg, error_code, loadType);
    }

    @MvpNetResult(netRequestCode = 1)
    @Override
    protected void getNewsListSuccess(NewsListResponse style, LoadType loadType) {
        super.getNewsListSuccess(style, loadType);
    }
}
