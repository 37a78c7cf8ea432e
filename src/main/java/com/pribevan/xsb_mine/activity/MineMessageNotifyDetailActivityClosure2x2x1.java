/*
 * Receives the reply result, closes the progress dialog and passes the outcome to the activity's
 * input fragment in both the failure and success cases. On success with a returned comment, it
 * appends that reply to the parent comment's children. It then refreshes the reply list inside the
 * item view that was captured when reply was tapped.
 */
package com.pribevan.xsb_mine.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyDetailReplayAdapter;
import com.pribevan.xsb_mine.response.MessageNotifyCommentResponse;

import java.util.ArrayList;

    class MineMessageNotifyDetailActivityClosure2x2x1 extends NetCallBack {
        final MineMessageNotifyDetailActivityClosure2x2 parent;

        MineMessageNotifyDetailActivityClosure2x2x1(MineMessageNotifyDetailActivityClosure2x2 parent) {
            this.parent = parent;
        }

        @MvpNetResult(isSuccess = false)
        public void onCommentFail(String msg, int errorStatus) {
            parent.clickListener.detailActivity.disMissProgress();
            parent.clickListener.detailActivity.inputFragment.onCommentFail(msg, errorStatus);
            LogUtils.log("----------onCommentFail----------->" + msg);
        }

        @MvpNetResult
        public void onCommentSuccess( MessageNotifyCommentResponse resp) {
            parent.clickListener.detailActivity.disMissProgress();
            parent.clickListener.detailActivity.inputFragment.onCommentSuccess(resp);
            if (resp.comment == null) return;
            LogUtils.log("----------onCommentSuccess----------->" + resp.comment);
           // isInMine is taken from the parent comment rather than from the response.
           resp.comment.isInMine = parent.comment.isInMine;
            RecyclerView rlv = parent.view.findViewById(R.id.rlv_replay);
            // children is null for a comment with no replies yet. It is created here so the first
            // reply can be added, turning null into a one-element list.
            if (parent.comment.children == null)
                parent.comment.children = new ArrayList<>();
            parent.comment.children.add(resp.comment);
            // setData receives the whole children list, not just the new reply. If the nested list
            // has some other adapter or none, the model is still updated but the list is not
            // redrawn.
            if (rlv.getAdapter() instanceof MineMessageNotifyDetailReplayAdapter) {
                MineMessageNotifyDetailReplayAdapter replayAdapter = (MineMessageNotifyDetailReplayAdapter) rlv.getAdapter();
                replayAdapter.setData(parent.comment.children);
            }
        }
    }
