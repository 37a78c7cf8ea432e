/*
 * Handles taps on the delete, reply and like controls of a comment row in the notification detail
 * list and sends each to its own helper class. Every action first needs a logged-in user;
 * otherwise the login screen opens with request code 1991 and nothing else happens. Delete goes
 * through a confirmation dialog handled by Closure2x1. Reply opens a comment input whose send
 * button is handled by Closure2x2. Like sends a request whose result goes to Closure2x3. All three
 * keep a reference back to this listener so they can reach the activity.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyDetailAdapter;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_mine.request.MessageNotifyCommentRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

    class MineMessageNotifyDetailActivityClosure2 implements MineMessageNotifyDetailAdapter.OnItemViewClickListener {
        final MineMessageNotifyDetailActivity detailActivity;

        MineMessageNotifyDetailActivityClosure2(MineMessageNotifyDetailActivity detailActivity) {
            this.detailActivity = detailActivity;
        }

       @SuppressLint("NotifyDataSetChanged") @Override public void onItemChildClick(MineMessageNotifyDetailAdapter adapter, View itemView, View childView, int position, MineMessageNotifyDetailComment comment, int itemChildType) {
            if (!XSBCoreApplication.getInstance().isLogin()) {
                JumpUtils.activityJump(detailActivity, R.string.loginregister_login_path, 1991);
                return;
            }
           // Any itemChildType other than 0, 1 and 2 falls through and does nothing.
           if (itemChildType == 0) {//删除评论
                XSBDialog.showDialog(detailActivity, "确定删除评论吗?", null, "取消", "确定").setOnDialogClickListener(new MineMessageNotifyDetailActivityClosure2x1(this, comment, adapter));
            } else if (itemChildType == 1) {//评论回复
               MessageNotifyCommentRequest request = new MessageNotifyCommentRequest();
               request.notify_id = detailActivity.id_2;
               request.preview_id = comment.id;//回复的评论对象
               // The returned input fragment is stored on the activity because Closure2x2x1 later
               // reports the reply result to it.
               detailActivity.inputFragment = detailActivity.getShowCommentDialog(new MineMessageNotifyDetailActivityClosure2x2(this, request, comment, itemView));
            } else if (itemChildType == 2) {//点赞
               // A comment that is already liked is ignored. Closure2x3 sets is_liked to 1 on
               // success, so taps after a successful like send nothing.
               if (comment.is_liked != 0) return;
               //不可重复赞
               CreateTaskFactory.createTask(new MineMessageNotifyDetailActivityClosure2x3(this, comment, childView),
                       ApiUtil.api().likeNotifyComment(new MessageNotifyCommentRequest(comment.id)), 0);
            }
        }
    }
