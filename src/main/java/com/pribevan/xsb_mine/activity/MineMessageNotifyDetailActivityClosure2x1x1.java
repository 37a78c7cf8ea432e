/*
 * Network callback for a request started from a comment item's click listener, reached through the
 * chained listener objects. On failure it shows the message as a toast. On success it removes the
 * comment from whichever adapter was clicked, and from the activity's mine_comments when the
 * comment is the user's own. When that leaves mine_comments empty, the "my comments" section
 * header is removed too.
 */
package com.pribevan.xsb_mine.activity;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyDetailReplayAdapter;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

class MineMessageNotifyDetailActivityClosure2x1x1 extends NetCallBack {
    final MineMessageNotifyDetailActivityClosure2x1 listener;

    MineMessageNotifyDetailActivityClosure2x1x1(MineMessageNotifyDetailActivityClosure2x1 listener) {
        this.listener = listener;
    }

    @MvpNetResult(isSuccess = false)
    public void onFail(String msg, int code) {
        ToastUtils.showTopToast(listener.itemClickListener.detailActivity, msg);
    }

    @MvpNetResult
    public void onSuccess(BaseResponse result) {
        BaseRecyclerAdapter adapter = listener.adapter;
        if (adapter instanceof MineMessageNotifyDetailReplayAdapter) {
            // Reply list: the item is removed and the whole list redrawn.
            adapter.getData().remove(listener.comment);
            listener.adapter.notifyDataSetChanged();
        } else {
            // The index is taken before removal. Once the own-comment header at index 0 is gone,
            // the index moves down by one. Recycler positions are index + 2. If position-based
            // notifying throws, a full refresh is used instead.
            int position = adapter.getData().indexOf(listener.comment);
            listener.adapter.getData().remove(listener.comment);
            if (listener.comment.isInMine) {
                if (!NewsCommonUtils.isListEmpty(listener.itemClickListener.detailActivity.mine_comments)) {
                    listener.itemClickListener.detailActivity.mine_comments.remove(listener.comment);
                    if (NewsCommonUtils.isListEmpty(listener.itemClickListener.detailActivity.mine_comments)) {
                        listener.adapter.getData().remove(0);
                        listener.adapter.notifyItemRemoved(2);//第1 position被移除 ，下面的 全部要去掉 2 的偏移量
                        if (position > 0) position--;
                    }
                }
            }
            if (NewsCommonUtils.isListEmpty(listener.adapter.getData())) {
                listener.adapter.notifyDataSetChanged();
            } else {
                try {
                    listener.adapter.notifyItemRemoved(position + 2);
                } catch (Exception ex) {
                    listener.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
