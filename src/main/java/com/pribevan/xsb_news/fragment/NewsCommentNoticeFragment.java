/*
 * A dialog that loads the notice entries of a live news item when it is created and shows them in
 * a recycler list, or shows a placeholder when there are none. setLiveIds has to run before
 * show(), because onCreate builds the request from liveId and newsId. The network layer then calls
 * one of the two annotated result methods, and both stop the loading indicator. Tapping an entry
 * opens a reply input for that entry's comment. Detaching from the window asks CreateTaskFactory
 * to drop the calls tied to this dialog.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsCommentNoticeAdapter;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeBean;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeData;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own item click listener, so a tap on any row of the adapter built in
 * showNoticeList comes back to onItemClick.
 */
public class NewsCommentNoticeFragment extends AppCompatDialog implements OnItemClickListener<NewsDetailLiveNoticeBean> {
    LoadingView loadingView;
    /**
     * Both ids are filled in by setLiveIds. onCreate reads them for the notice request and
     * replyToComment reads them for the reply request.
     */
    public String newsId, liveId;
    XRecyclerView noticeList;
    TextView noNoticeView;

    public NewsCommentNoticeFragment(Context context) {
        super(context, R.style.dialog_notice);
    }

    /**
     * The response holds groups, and each group has its own list. The entries of all groups are
     * joined into one list; for example, groups with 2, 0 and 3 entries give 5 rows. A null
     * response or an empty result_list shows the placeholder instead.
     */
    public void showNoticeList(NewsDetailLiveNoticeResponse response) {
        if (response == null || response.result_list == null || Utils.isEmpty(response.result_list)) {
            Utils.setVisibilityIfChanged(noNoticeView, View.VISIBLE);
            Utils.setVisibilityIfChanged(noticeList, View.GONE);
            return;
        }
        List<NewsDetailLiveNoticeBean> list = new ArrayList<>();
        int size = response.result_list.size();
        for (int i = 0; i < size; i++) {
            NewsDetailLiveNoticeData data = response.result_list.get(i);
            // A group whose list is empty adds nothing, so groups without entries do not break the
            // order of the rows.
            if (!Utils.isEmpty(data.list)) {
                list.addAll(data.list);
            }
        }
        //更新界面
        Utils.setVisibilityIfChanged(noNoticeView, View.GONE);
        Utils.setVisibilityIfChanged(noticeList, View.VISIBLE);
        // A new adapter is made on every call, so each response replaces the rows from the one
        // before instead of adding to them.
        NewsCommentNoticeAdapter adapter = new NewsCommentNoticeAdapter(R.layout.news_item_news_live_detail_notice_comment);
        adapter.setOnItemClickListener(this);
        noticeList.setAdapter(adapter);
        // The whole joined list is given in one LOAD pass, with false as the final flag.
        noticeList.notifyComplete(LoadType.LOAD, list, false);
    }

    @Override
    public void onItemClick(View view, NewsDetailLiveNoticeBean data, int position) {
        //回复该评论
        replyToComment(data.comment_id);
    }

    public void onNoticeResponse(NewsDetailLiveNoticeResponse response) {

    }

    /**
     * 传递通知参数
     *
     * @param newsId 新闻id
     * @param liveId 直播新闻id
     */
    public void setLiveIds(String liveId, String newsId) {
        // The arguments are assigned by name, and the order is liveId first, then newsId, which is
        // easy to swap when calling.
        this.liveId = liveId;
        this.newsId = newsId;
    }

    /**
     * The input dialog needs an Activity, and this dialog's context is a ContextWrapper around
     * one. Only one level of wrapping is opened. If the base context is not an Activity, the reply
     * is dropped and nothing is shown.
     */
    public void replyToComment(String parent_comment_id) {
        NewsDetailLiveCommentRequest request = new NewsDetailLiveCommentRequest(newsId, liveId);
        request.parent_comment_id = parent_comment_id;
        Activity activity = null;
        //获取不到activity直接取消本次跳转
        if (getContext() instanceof ContextWrapper && ((ContextWrapper) getContext()).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
        }

        if (activity != null) {
            NewsCommentInputFragment inputFragment = new NewsCommentInputFragment(activity, false);
            inputFragment.setCommentRequest(request);
            inputFragment.show();
        }
    }


    /**
     * 数据请求--------------------------------------------------------------------------------------------------------
     */
    @MvpNetResult(isSuccess = false)
    public void getNewsDetailLiveNoticeFail(String msg, int errorCode) {
        // A failure only stops the indicator, so the list and the placeholder stay as they were
        // before the request.
        loadingView.stopLoading();
    }

    @MvpNetResult
    public void getNewsDetailLiveNoticeSuccess(NewsDetailLiveNoticeResponse response) {
        // Views are updated only while the dialog is still showing. The loading indicator is
        // stopped in both cases.
        if (isShowing()) {
            showNoticeList(response);
        }
        loadingView.stopLoading();
    }

    /**
     * 初始化窗口
     */
    public void initWindow(Window window) {

        if (window != null) {

            // The dialog is centred, spans the full width and is only as tall as its content.
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the window setup and the findViewById calls, because
        // those views come from this layout.
        setContentView(R.layout.news_fragment_news_notice);
        initWindow(getWindow());
        loadingView = findViewById(R.id.loadingView);
        noticeList = findViewById(R.id.rcv_noticeContent);
        noNoticeView = findViewById(R.id.rtv_noNotice);
        if (noticeList != null) {
            // The notices arrive in one response, so refresh and load-more are both turned off on
            // the list.
            noticeList.setIsHuiTan(false).setFlashEnable(false).setLoadMoreEnable(false);
        }
        ImageView close = findViewById(R.id.img_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        //初始化数据
        NewsDetailLiveRequest request = new NewsDetailLiveRequest(liveId);
        // The constructor takes liveId, and newsId goes into the separate id field.
        request.id = newsId;
        loadingView.startLoading();
        // The loading indicator starts before the task is created, so whichever result callback
        // runs later has a started indicator to stop.
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getLiveNoticeList(request), 0);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending calls are removed on detach so that a late result does not touch the views of a
        // dialog that is gone.
        CreateTaskFactory.removeApiCall(this);
        loadingView.stopLoading();
    }
}
