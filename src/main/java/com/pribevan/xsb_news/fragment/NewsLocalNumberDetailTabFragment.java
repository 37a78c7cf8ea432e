/*
 * Lists the articles of one tab on a local-account page. initView reads the tab and account beans
 * from the arguments, picks the channel id, builds a NewsListRequest of page size 10 and starts
 * loading. loadMore and onFlash set the paging start and then call loadData, which uses
 * getChannelList or getDfhChannelList depending on isOnlyDfh; results come back in the
 * @MvpNetResult methods. Item clicks open the article and, when an account bean is present, also
 * send a tracking event and an analytics page event.
 */
package com.pribevan.xsb_news.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;

import com.pribevan.application.NewsApplication;
import com.pribevan.commone.api.Api;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.widget.OffsetLinearLayoutManager;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsLocalNumberTabBean;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_statistics.SWUtil;

/**
 * description ：地方号 tab
 */
public class NewsLocalNumberDetailTabFragment extends BaseFragment implements XRecyclerView.XRecyclerViewListener, OnItemClickListener<Object> {
    /**
     * Argument keys read back in initView for the tab bean and the account bean.
     */
    public static final String NewsLocalNumberTabKey = "NewsLocalNumberTabKey";
    public static final String NewsLocalNumberKey = "NewsLocalNumberKey";
    protected NewsListRequest mRequest;
    NewsLocalNumberTabBean tabBean;
    NewsLocalNumberBean localNumberBean;

    NewsBeanListAdapter mAdapter;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R2.id.npv_placeHolder)
    NewsListPlaceholderView npv_placeHolder;
    @BindView(R2.id.xlv_content)
    public XRecyclerView xlv_content;

    //是否仅仅是 地方号文章
    boolean isOnlyDfh = true;
    Api api;

    @Override
    public void disMissProgress() {
        // Stops the loading view and hides the list placeholder that LOAD shows.
        if (lv_loading != null)
            lv_loading.stopLoading();
        Utils.setVisibilityIfChanged(npv_placeHolder, View.GONE);
    }

    @MvpNetResult(isSuccess = false)
    protected void getNewsListFail(String errorMessage, int errorCode, LoadType loadType) {
        disMissProgress();
        // With no items the full loading error is shown; otherwise a toast is shown so the list
        // stays visible.
        if (Utils.isEmpty(mAdapter.getData())) {
            Utils.showLoadingError(lv_loading, errorCode);
        } else {
            ToastUtils.showTopToast(getActivity(), errorMessage);
        }
        xlv_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
    }

    @MvpNetResult
    protected void getNewsListSuccess(NewsListResponse response, LoadType loadType) {
        disMissProgress();
        // An empty or null first page or refresh shows "暂无数据"; an empty MORE page shows no
        // message.
        if ((response == null || Utils.isEmpty(response.article_list))) {
            if ((loadType == LoadType.LOAD || loadType == LoadType.FLASH)) {
                Utils.showLoadingError(lv_loading, "暂无数据", -1, true);
            }
        }
        // A null response passes a null list and reports no further pages.
        xlv_content.notifyComplete(loadType, response == null ? null : response.article_list, response != null && response.has_more);
    }

    @Override
    public void initView(View view, IBasePresenter presenter) {
        api = NewsApplication.getApi();
        //获取传递的参数
        if (getArguments() != null) {
            tabBean = getArguments().getParcelable(NewsLocalNumberTabKey);
            localNumberBean = getArguments().getParcelable(NewsLocalNumberKey);
        }

        xlv_content.setXRecyclerViewListener(this);
        // One boolean resource controls the first-item background, the last-item background and
        // the side margins together.
        mAdapter = new NewsBeanListAdapter(getContext()).setFirstItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last)).
                setLastItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last)).setSideMargins(getResources().getBoolean(R.bool.news_bg_news_list_last));
        // Two listeners are set: the item listener runs this fragment's onItemClick, and the click
        // listener only jumps to the news.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setClickListener(new OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View view, NewsBean bean, int position) {
                NewsJumpUtils.jumpToNews(bean, NewsLocalNumberDetailTabFragment.this, view);
            }
        });
        xlv_content.setLayoutManager(new OffsetLinearLayoutManager(getContext()));
        xlv_content.setAdapter(mAdapter);
        lv_loading.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return false;
            }
        });

        // isOnlyDfh is true when there is no tab bean or the tab id is "-1"; in that case the
        // account's related channel is used, so localNumberBean must be non-null then.
        isOnlyDfh = tabBean != null ? TextUtils.equals(tabBean.id, "-1") : true;
        mRequest = new NewsListRequest(isOnlyDfh ? localNumberBean.related_channel_id : tabBean != null ? tabBean.related_channel_id : localNumberBean.related_channel_id);

        // Each page asks for 10 items.
        mRequest.size = 10;
        loadData(LoadType.LOAD);
    }

    public void loadData(LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            lv_loading.startLoading();
            // The placeholder is shown only for a full LOAD and is hidden again in
            // disMissProgress.
            Utils.setVisibilityIfChanged(npv_placeHolder, View.VISIBLE);
        }

        if (loadType != LoadType.LOAD && loadType != LoadType.FLASH) {
            // MORE counts the id-bearing beans already shown; LOAD and FLASH reset the count to 0.
            mRequest.list_count = Utils.countBeansWithId(mAdapter.getData());
        } else {
            mRequest.list_count = 0;
        }
        // isOnlyDfh true uses getChannelList and false uses getDfhChannelList.
        CreateTaskFactory.createTask(this, loadType, isOnlyDfh ? api.getChannelList(mRequest) : api.getDfhChannelList(mRequest), 0);
    }

    @Override
    public void loadMore() {
        if (mRequest != null) {
            int sizeOf = Utils.sizeOf(mAdapter.getData());
            // With an empty list the previous start value is kept.
            if (sizeOf > 0) {
                mRequest.start = mAdapter.getBean(sizeOf - 1).sort_number;
            }
        }
        loadData(LoadType.MORE);
    }

    @Override
    public void onFlash() {
        if (mRequest != null) {
            mRequest.start = null;
        }
        loadData(LoadType.FLASH);
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        if (!(obj instanceof NewsBean)) {
            return;
        }
        NewsBean bean = (NewsBean) obj;
        //非列表中设置的新闻
        if (!bean.isUseSelfChannelId && tabBean != null && !TextUtils.isEmpty(tabBean.id)) {
            if (!TextUtils.equals(tabBean.id, "-1")) {
                bean.channel_id = tabBean.id;
            } else {
                bean.channel_id = mRequest.channel_id;
            }
        }
        NewsJumpUtils.jumpToNews(bean, this, view);
        if (localNumberBean != null) {
            String channelName = "";
            // doc_type 3 gives "外链" and 5 gives "专题"; otherwise the URL path is compared with the
            // rssDetailPath resource, giving "本地号" on a match and "新闻" otherwise.
            switch (bean.doc_type) {
                case 3:
                    channelName = "外链";
                    break;
                case 5:
                    channelName = "专题";
                    break;
                default:
                    String path = Uri.parse(bean.url).getPath();
                    channelName = TextUtils.equals(getResources().getString(R.string.news_type_rssDetailPath), path) ? "本地号" : "新闻";
                    break;
            }
            // Tracking event with the account id and name, the click type chosen above and the
            // news id.
            SWUtil.track(SWUtil.createEvent("local_page_click").put("local_id", localNumberBean.id).put("local_name", localNumberBean.name).put("click_type", channelName).put("news_id", bean.news_id));

            Analytics.createPageBuilder(getContext(),
                    "20002", "地方号主页", false)
                    .setActionName("稿件列表点击").setSourceId(localNumberBean.id).setSourceName(localNumberBean.name)
                    .setObjectName(bean.list_title).setUrl(bean.url).setClassifyId("C01").build().send();
        }
    }
}
