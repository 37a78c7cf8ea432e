/*
 * Shows a pageable list of articles for one topic group and requires
 * NewsDetailTopic_NewMoreActivity as its host. initView builds the adapter and a request for the
 * group id read from the arguments, then starts the first load. getData sets the paging cursor and
 * starts the call, whose outcome comes back through the MvpNetResult methods. Before the list is
 * shown, dealListData overwrites each article's display fields with its topic-specific ones.
 * Destroying the view cancels the latest call.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.core.network.api.ApiCall;
import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.activity.NewsDetailTopic_NewMoreActivity;
import com.pribevan.xsb_news.bean.NewsTopicGroup;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.Arrays;
import java.util.List;

public class NewsTopicTabFragment extends BaseFragment implements OnItemClickListener<Object> {
    @BindView(com.pribevan.xsb_news.R.id.rcv_newsList)
    XRecyclerView rcv_newsList;
    @BindView(com.pribevan.xsb_news.R.id.lv_loading)
    LoadingView lv_loading;

    NewsBeanListAdapter adapter;
    NewsDetailTopicListRequest request;
    NewsDetailTopic_NewMoreActivity activity;
    NewsTopicGroup group;
    /**
     * Holds only the most recent call; onDestroyView cancels it.
     */
    ApiCall apiCall;

    @Override
    public void initView(View v, IBasePresenter presenter) {
        // Any other host activity fails this cast.
        activity = (NewsDetailTopic_NewMoreActivity) getActivity();
        rcv_newsList.setFlashEnable(false);//专题不下拉刷新
        rcv_newsList.setIsHuiTan(false);//没有顶部
        adapter = new NewsBeanListAdapter(getActivity()).setLastItemBgEnabled(getResources().getBoolean(com.pribevan.xsb_news.R.bool.news_bg_news_list_last));
        group = getNewsGroup();
        rcv_newsList.setAdapter(adapter);
        // Without a group in the arguments, the request uses group id 0.
        request = new NewsDetailTopicListRequest(group == null ? 0 : group.group_id);
        rcv_newsList.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                getData(LoadType.FLASH);
            }

            @Override
            public void loadMore() {
                getData(LoadType.MORE);
            }
        });
        getData(LoadType.LOAD);
        adapter.setOnItemClickListener(this);
        lv_loading.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                getData(LoadType.LOAD);
                // Reloading restarts a LOAD, which shows the loading view again.
                return false;
            }
        });
    }

    public void getData(LoadType loadType) {
        // Only the initial LOAD shows the loading view; FLASH and MORE do not.
        if (loadType == LoadType.LOAD)
            lv_loading.startLoading("正在加载");
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            // A null start asks for the first page. MORE instead continues from the last item's
            // sort_number, so it requires a non-empty adapter.
            request.start = null;
        } else
            request.start = adapter.getBean(adapter.getData().size() - 1).sort_number;
        // Request code 0; the reply reaches the two MvpNetResult methods below with the same
        // loadType.
        apiCall = CreateTaskFactory.createTask(this, loadType,
                NewsApplication.getApi().getTopicGroupList(request), 0);
    }

    @MvpNetResult
    public void getGroupNewsListSuccess(NewsListResponse response, LoadType loadType) {
        lv_loading.stopLoading();
        // The list is rewritten by dealListData before it reaches the view. The third argument
        // comes from Utils.hasAtLeast20 on the returned list.
        rcv_newsList.notifyComplete(loadType, dealListData(response.article_list), Utils.hasAtLeast20(response.article_list));
    }

    @MvpNetResult(isSuccess = false)
    public void getGroupNewsListFail(String msg, int responseCode, LoadType loadType) {
        lv_loading.stopLoading();
        rcv_newsList.stopFlashOrLoad(loadType, getString(com.pribevan.xsb_news.R.string.news_load_more_error));
        // With nothing shown yet, the error appears in the loading view; otherwise the existing
        // list stays and a toast shows msg.
        if (Utils.isEmpty(adapter.getData()))
            Utils.showLoadingError(lv_loading, responseCode);
        else
            ToastUtils.showTopToast(getContext(), msg);
    }

    public int getPosition() {
        Bundle bundle = getArguments();
        // Defaults to 0 when there are no arguments.
        if (bundle != null)
            return bundle.getInt("positionKey");
        return 0;
    }

    public NewsTopicGroup getNewsGroup() {
        Bundle bundle = getArguments();
        if (bundle != null)
            return bundle.getParcelable("group");
        return null;
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        if (ClickTracker.isDoubleClick())
            return;
        if (data instanceof NewsBean)
            NewsJumpUtils.jumpToNews((NewsBean) data, this, v);
    }

    /**
     * Beans are changed in place and the same list is returned, so null in gives null out. For
     * example, style 3 sets list_type to 3, "a.jpg,b.jpg" gives list_pics [a.jpg, b.jpg], and a
     * string without commas gives a one-item list.
     */
    private List<NewsBean> dealListData(List<NewsBean> list) {
        if (list != null)
            for (NewsBean bean : list) {
                if (bean.subjectListStyle > 0)
                    bean.list_type = bean.subjectListStyle;
                if (!TextUtils.isEmpty(bean.subjectListStyleImg)) {
                    if (bean.subjectListStyleImg.contains(",")) {
                        bean.list_pics = Arrays.asList(bean.subjectListStyleImg.split(","));
                    } else
                        bean.list_pics = Arrays.asList(bean.subjectListStyleImg);
                }
                if (!TextUtils.isEmpty(bean.subjectListStyleTitle)) {
                    // The topic title replaces both list_title and doc_title.
                    bean.list_title = bean.doc_title = bean.subjectListStyleTitle;
                }
            }
        return list;
    }


    @Override
    public void onDestroyView() {
        // The pending call is cancelled before super, so no result arrives after the views are
        // gone.
        if (apiCall != null)
            apiCall.cancel();
        super.onDestroyView();
    }
}
