/*
 * Listener for the delete-confirmation dialog. The delete request is sent only when leftOrRight is
 * true and the comment's user_id matches the logged-in account's id; its result is handled by
 * Closure2x1x1. The dialog closes whether or not a request was sent.
 */
package com.pribevan.xsb_mine.activity;

import android.text.TextUtils;

import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyDetailAdapter;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_mine.request.MessageNotifyCommentRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

    class MineMessageNotifyDetailActivityClosure2x1 implements XSBDialog.OnDialogClickListener {
        final MineMessageNotifyDetailActivityClosure2 itemClickListener;
        final MineMessageNotifyDetailComment comment;
        final MineMessageNotifyDetailAdapter adapter;

        MineMessageNotifyDetailActivityClosure2x1(MineMessageNotifyDetailActivityClosure2 itemClickListener, MineMessageNotifyDetailComment comment,
                MineMessageNotifyDetailAdapter adapter) {
            this.itemClickListener = itemClickListener;
            this.comment = comment;
            this.adapter = adapter;
        }

        @Override
        public void onClick(XSBDialog dialog, boolean leftOrRight) {
            // 只能删除自己的评论
            if (leftOrRight && TextUtils.equals(this.comment.user_id, ((Account) XSBCoreApplication.getInstance().getAccount()).id)) {
                CreateTaskFactory.createTask(new MineMessageNotifyDetailActivityClosure2x1x1(this),
                        ApiUtil.api().deleteNotifyComment(new MessageNotifyCommentRequest(comment.id)), 0);
            }
            // Dismissal sits outside the check, so the dialog also closes on cancel or when
            // confirm is tapped on someone else's comment.
            dialog.dismiss();
        }
    }
