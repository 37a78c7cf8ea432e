/*
 * Callback for a like request on one comment. A failure shows the server message in a top toast. A
 * success marks the comment liked and, when the tapped view is an ImgTextLayout, increases the
 * count and redraws the control as chosen.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

    class MineMessageNotifyDetailActivityClosure2x3 extends NetCallBack {
        final MineMessageNotifyDetailActivityClosure2 clickListener;
        final MineMessageNotifyDetailComment comment;//评论对象
        final View view;

        MineMessageNotifyDetailActivityClosure2x3(MineMessageNotifyDetailActivityClosure2 clickListener, MineMessageNotifyDetailComment comment,
                View view) {
            this.clickListener = clickListener;
            this.comment = comment;
            this.view = view;
        }

        @MvpNetResult(isSuccess = false)
        public void onFail(String errmsg, int errorStatus) {
            ToastUtils.showTopToast(clickListener.detailActivity, errmsg);
        }

        @MvpNetResult
        public void onSuccess( BaseResponse baseResponse) {
            comment.is_liked = 1;
            if (view instanceof ImgTextLayout) {
                ImgTextLayout itl = (ImgTextLayout) view;
                // like_num is incremented only when the view is an ImgTextLayout, so the count and
                // the label change together. For example, 4 likes becomes 5 and the label shows
                // parserLongNum(5); a count of 0 or less shows the string resource instead.
                comment.like_num++;
                itl.setChoose(true).setText(comment.like_num <= 0 ? itl.getContext().getString(R.string.news_comment_zan_text) : NewsCommonUtils.parserLongNum(comment.like_num));
            }
        }
    }
