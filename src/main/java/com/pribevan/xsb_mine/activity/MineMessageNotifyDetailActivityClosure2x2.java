/*
 * Send-button listener for a reply typed in the comment input fragment. It puts the text into the
 * request prepared in Closure2, shows a progress dialog and starts the reply request. The comment
 * and its item view are kept so the callback can add the new reply under that comment's row.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_mine.request.MessageNotifyCommentRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_news.fragment.NewsCommentInputFragment;

    class MineMessageNotifyDetailActivityClosure2x2 implements NewsCommentInputFragment.OnImg_sendClickListener {
        final MineMessageNotifyDetailActivityClosure2 clickListener;
        final MessageNotifyCommentRequest request;
        final MineMessageNotifyDetailComment comment;
        final View view;

        MineMessageNotifyDetailActivityClosure2x2(MineMessageNotifyDetailActivityClosure2 clickListener, MessageNotifyCommentRequest request,
                MineMessageNotifyDetailComment comment, View view) {
            this.clickListener = clickListener;
            this.request = request;
            this.comment = comment;
            this.view = view;
        }

        @Override
        public boolean onClick(String content) {
            // The same request object is reused, so each send overwrites content. notify_id and
            // preview_id keep the values set when the input was opened.
            request.content = content;
            clickListener.detailActivity.showProgressDialog("正在提交...", true);
            // Success and failure come back through MineMessageNotifyDetailActivityClosure2x2x1, which
            // closes the progress dialog opened above.
            CreateTaskFactory.createTask(new MineMessageNotifyDetailActivityClosure2x2x1(this), ApiUtil.api().replyNotifyComment(request), 0);
            return false;
        }
    }
