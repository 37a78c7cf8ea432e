/*
 * Presenter for the message centre. It loads reply, message, hot and associated lists, all
 * pageSizeLarge (20) per page by minimum cursor. It also likes comments and deletes messages, and
 * sends analytics events through StatUtil. Codes: replies 0, messages 1, like 2, delete 3, hot 4,
 * associated 5.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.request.DeleteMessageRequest;
import com.pribevan.xsb_mine.request.MinePageRequest;
import com.pribevan.xsb_mine.request.ZanCommentRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.StatUtil;

import java.util.HashMap;

/**
 * Description: 我的消息Presenter
 */
public class MineMessagePresenter extends IBasePresenter {

    /**
     * Only onDestroy reads this field, and it destroys the presenter only when the field is
     * non-null.
     */
    MineCommentPresenter mMineCommentPresenter;
    public void deleteMessage(long send_comment_id) {
        DeleteMessageRequest deleteMessageRequest=new DeleteMessageRequest(send_comment_id);
        getHttpData(ApiUtil.api().deleteMessage(deleteMessageRequest),3);
    }

    /**
     * 点赞
     */
    public void zan(String id) {
        getHttpData(ApiUtil.api().zanComment(new ZanCommentRequest(id)), 2);
    }

    /**
     * 获取我的回复
     */
    public void getMyReplyList(Long minCursor) {
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeLarge, minCursor);
        getHttpData(ApiUtil.api().getMyReplyList(minePageRequest), 0);
    }

    /**
     * 获取消息列表
     */
    public void getMessageList(Long minCursor) {
        MinePageRequest minePageRequest=new MinePageRequest(Constants.pageSizeLarge, minCursor);
        getHttpData(ApiUtil.api().getMessageList(minePageRequest), 1);
    }

    /**
     * 获取热评消息列表
     */
    public void getHotList(Long minCursor) {
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeLarge, minCursor);
        getHttpData(ApiUtil.api().getHotList(minePageRequest), 4);
    }

    /**
     * 获取关联我的消息
     */
    public void getAssociateList(Long minCursor) {
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeLarge, minCursor);
        getHttpData(ApiUtil.api().getAssociateList(minePageRequest), 5);
    }

    /**
     * sw麦麦埋点事件
     */
    public void swMaiMaEvent(final String WM_EVENT_NAME, final String SC_EVENT_NAME, final String EVENT_CODE,
                             final String PAGE_TYPE, final String clickTabName) {
        // Double-brace initialization creates an anonymous HashMap subclass whose initializer
        // fills the map at call time. The subclass also holds a reference to this presenter.
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", WM_EVENT_NAME);
            put("ce_name", SC_EVENT_NAME);
            put("event_code", EVENT_CODE);
            put("page_type", PAGE_TYPE);
            put("clickTabName", clickTabName);
        }});
    }

    /**
     * mCommentBean must not be null, because its fields are read inside the map initializer.
     */
    public void swMaiMaLookNewsEvent(MineCommentBean mCommentBean) {
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "“消息中心”→点击回复中新闻列表");
            put("ce_name", "AppContentClick");
            put("event_code", "800021");
            put("page_type", "消息中心页");

            // For a field that holds a null reference, String.valueOf puts the text "null" into
            // the map rather than leaving the value out.
            put("newsID", String.valueOf(mCommentBean.mlf_id));//文章ID
            put("selfNewsID", String.valueOf(mCommentBean.channel_article_id));//自媒体文章ID
            put("newsTitle", String.valueOf(mCommentBean.title));//文章标题
            put("selfChannelID", String.valueOf(mCommentBean.channel_id));//自媒体频道ID
            put("channelName", String.valueOf(mCommentBean.channel_name));//频道名称
            put("objectType", "推送新闻列表");
            // url goes in without String.valueOf, so a null url is stored as a null value.
            put("se_ilurl", mCommentBean.url);
            put("se_objectType", "C01");
        }});

    }

    public void swMaiMaZanEvent(MineCommentBean mCommentBean) {
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "“消息中心”→点击回复中点赞");
            put("ce_name", "Support");
            put("event_code", "A0021");
            put("page_type", "消息中心页");

            put("newsID", String.valueOf(mCommentBean.mlf_id));//文章ID
            put("selfNewsID", String.valueOf(mCommentBean.channel_article_id));//自媒体文章ID
            put("newsTitle", String.valueOf(mCommentBean.title));//文章标题
            put("supportType", "评论");
            put("selfChannelID", String.valueOf(mCommentBean.channel_id));//自媒体频道ID
            put("channelName", String.valueOf(mCommentBean.channel_name));//频道名称
        }});
    }
    @Override
    public void onDestroy() {
        // The nested presenter is released before the base cleanup runs.
        if (mMineCommentPresenter != null) mMineCommentPresenter.onDestroy();
        super.onDestroy();
    }
}
