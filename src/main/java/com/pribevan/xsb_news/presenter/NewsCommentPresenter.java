/*
 * Supports a news comment screen. Static helpers build a detail bean from intent extras, fill the
 * title and count header views, and confirm deletion of the user's own comments. Like actions are
 * delegated to NewsDetailPresenter. Loading the list and submitting a comment both go through
 * getHttpData with code 1.
 */
package com.pribevan.xsb_news.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.network.BaseTask;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.request.DelNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news.response.NewsCommentResponse;

import java.util.List;

public class NewsCommentPresenter extends IBasePresenter<IBaseView> {
    /**
     * Copies six intent extras into a fresh bean; the title comes from STRING_KEY, the same key
     * used for the title view below.
     */
    public static NewsDetailBean getNewsDetailBean(Intent intent) {
        NewsDetailBean newsDetailBean = new NewsDetailBean();
        newsDetailBean.news_id = JumpUtils.getString("id", intent);
        newsDetailBean.mlf_id = JumpUtils.getString("mlf_id", intent);
        newsDetailBean.channel_id = JumpUtils.getString("channel_id", intent);
        newsDetailBean.channel_name = JumpUtils.getString("channel_name", intent);
        newsDetailBean.doc_title = JumpUtils.getString("STRING_KEY", intent);
        newsDetailBean.url = JumpUtils.getString("url", intent);
        return newsDetailBean;
    }

    /**
     * Each null view is skipped; the intent's extras bundle is returned to the caller.
     */
    public static Bundle initNewsTitleAndCommentNun(Intent intent, TextView et_news_title_tag,
                                                    TextView tv_news_title, TextView tv_comment_num) {
        if (et_news_title_tag != null) {
            String tag_news_title = et_news_title_tag.getResources().getString(R.string.news_comment_news_tittle_tag);
            // The tag view is hidden when its string resource is empty and shown otherwise.
            Utils.setVisibilityIfChanged(et_news_title_tag, TextUtils.isEmpty(tag_news_title) ? View.GONE : View.VISIBLE).setText(tag_news_title);
        }
        if (tv_news_title != null) {
            String news_title = JumpUtils.getString("STRING_KEY", intent);
            tv_news_title.setText(news_title);
        }
        if (tv_comment_num != null) {
            // The header always shows a count of 0 here, formatted into the comment header string.
            String comment_num = "0";
            tv_comment_num.setText(String.format(tv_comment_num.getContext().getString(R.string.news_news_detail_comment_header), comment_num));
        }
        return intent.getExtras();
    }

    /**
     * Returns before any dialog for a comment the user does not own.
     */
    public static void onLongClick(Activity activity, IBaseView v, NewsCommentBean newsCommentBean) {
        //只能删除自己的评论
        if (!newsCommentBean.own) return;
        XSBDialog xsbDialog = XSBDialog.showDialog(activity, "确定删除评论吗?", null, "取消", "确定");
        xsbDialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
            @Override
            public void onClick(XSBDialog dialog, boolean confirm) {
                if (confirm) {
                    // On confirm, the delete task is created with the comment bean as sender and
                    // code 6; the dialog is dismissed on either button.
                    BaseTask<RT<BaseResponse>> task = NewsApplication.getApi().deleteNewsComment(new DelNewsCommentRequest(newsCommentBean.id));
                    CreateTaskFactory.createTask(v, newsCommentBean, task, 6);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Pass-through that returns whatever NewsDetailPresenter.commentZan returns for a plain view.
     */
    public boolean commentZan(IBaseView v, NewsCommentBean item, View adapter, BaseTask<RT<BaseResponse>> task) {
        return NewsDetailPresenter.commentZan(v, item, adapter, task);
    }

    /**
     * Same delegation for an adapter target.
     */
    public boolean commentZan(IBaseView v, NewsCommentBean item, BaseRecyclerAdapter adapter, BaseTask<RT<BaseResponse>> task) {
        return NewsDetailPresenter.commentZan(v, item, adapter, task);
    }

    public void getCommentList(GetNewsCommentRequest request, LoadType loadType, int from) {
        // The progress dialog appears only on an initial LOAD, not on refresh or load-more.
        if (loadType == LoadType.LOAD) v.showProgressDialog("正在加载");
        BaseTask<RT<NewsCommentResponse>> observable;
        // from 1 selects the video comment endpoint; any other value uses the regular comment
        // list.
        if (from == 1) {
            observable = NewsApplication.getApi().getVideoCommentList(request);
        } else {
            observable = NewsApplication.getApi().getCommentList(request);
        }
        // Uses the same code 1 as submitNewsComment.
        getHttpData(observable, 1);
    }

    public void submitNewsComment(BaseTask<RT<CommentResponse>> task) {
        getHttpData(task, 1);
    }
}
