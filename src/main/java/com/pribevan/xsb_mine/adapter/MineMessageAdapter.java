/*
 * Binds system messages into rows whose visible parts depend on the message kind, with optional
 * image strips and long-press deletion. setViewData first resets the optional views, then picks
 * one layout branch from notice_type and style_type, and finally shows or hides the image list.
 * The adapter is its own long-click listener; it hands the row's tagged item and position to the
 * delete listener. After the caller confirms a deletion, removeItem takes the item out of the data
 * list.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.Message;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 消息
 */
public class MineMessageAdapter extends BaseRecyclerAdapter<MessageWrapper, BaseRecycleViewHolder> implements View.OnLongClickListener {
    public MineMessageAdapter(int layoutId, OnItemDeleteListener deleteListener) {
        super(layoutId);
        this.deleteListener = deleteListener;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, MessageWrapper wrapper, int position) {
        // Assumes each wrapper carries a message; push_time, notice_type and style_type are read
        // unconditionally.
        Message message = wrapper.account_notice_dto;
        viewHolder.setText(R.id.tv_time, NewsCommonUtils.displayTimeByMS(message.push_time));
        // The custom card and the title-under-content view are hidden before branching, because
        // most branches don't touch them and recycled rows could otherwise keep them visible.
        View mType5Layout = viewHolder.getView(R.id.llMessageType5);
        NewsUtil.setVisibility(mType5Layout, View.GONE);
        TextView titleView = viewHolder.getView(R.id.tv_title);
        TextView contentView = viewHolder.getView(R.id.tv_content);
        TextView feedBackContentView = viewHolder.getView(R.id.tv_feedbackContent);
        TextView titleBelowContentView = viewHolder.getView(R.id.rtvTitleUnderContent);
        NewsUtil.setVisibility(titleBelowContentView, View.GONE);
        // Notice type 3 takes precedence over style_type. It swaps the usual roles: message
        // content goes in the title view, and the message title goes in the feedback view.
        if (message.notice_type == 3) {
            NewsUtil.setVisibility(titleView, View.VISIBLE).setText(message.content);
            NewsUtil.setVisibility(feedBackContentView, View.VISIBLE).setText(message.title);
            NewsUtil.setVisibility(contentView, View.GONE);
        } else {
            if (message.style_type == 5) {
                NewsUtil.setVisibility(feedBackContentView, View.GONE);
                NewsUtil.setVisibility(titleView, View.GONE);
                NewsUtil.setVisibility(contentView, View.VISIBLE);
                contentView.setText(message.content);
            } else if (message.style_type == 2 || message.style_type == 4) {
                NewsUtil.setVisibility(titleView, View.GONE);
                NewsUtil.setVisibility(feedBackContentView, View.GONE);
                NewsUtil.setVisibility(contentView, View.VISIBLE);
                NewsUtil.setVisibility(titleBelowContentView, TextUtils.isEmpty(message.title) ? View.GONE : View.VISIBLE);
                contentView.setText(message.content);
                titleBelowContentView.setText(message.title);
            } else if (message.style_type == 1) {//自定义样式
                NewsUtil.setVisibility(titleView, View.GONE);
                NewsUtil.setVisibility(feedBackContentView, View.GONE);
                NewsUtil.setVisibility(contentView, View.GONE);
                NewsUtil.setVisibility(mType5Layout, View.VISIBLE);
                View mType5JoinContainer = viewHolder.getView(R.id.llMessageType5Join);
                NewsUtil.setVisibility(mType5JoinContainer, TextUtils.isEmpty(message.redirect_links) ? View.GONE : View.VISIBLE);
                mType5JoinContainer.setOnClickListener(v -> jumpToMessage(message, v));
                TextView mType5JoinContent = viewHolder.getView(R.id.tvMessageType5Join);
                viewHolder.setText(R.id.tvMessageType5Title, message.title);
                viewHolder.setText(R.id.tvMessageType5Content, message.content);
                mType5JoinContent.setText(message.redirect_links_name);
                ImageView mType5JoinIcon = viewHolder.getView(R.id.imgMessageType5Join);
                mType5JoinIcon.setColorFilter(AppBaseConfigUtils.getInstance().getAppThemeColor());
            } else {
                NewsUtil.setVisibility(titleView, View.GONE);
                NewsUtil.setVisibility(feedBackContentView, View.GONE);
                NewsUtil.setVisibility(contentView, View.VISIBLE).setText(message.content);
            }
        }
        // The same adapter instance serves every row. It relies on the row view's item and
        // position tags rather than the bind-time arguments.
        viewHolder.itemView.setOnLongClickListener(this);
        RecyclerView recyclerView = viewHolder.getView(R.id.rcvImage);
        // The image strip is shown and bound only when the message has a non-empty links list.
        // Otherwise it is hidden, which also clears it on recycled rows.
        if (wrapper.account_notice_dto != null && !NewsCommonUtils.isListEmpty(wrapper.account_notice_dto.links)) {
            NewsCommonUtils.setVisibility(recyclerView, View.VISIBLE);
            MineAssociateSimpleViewHolder.bindImageList(recyclerView, wrapper.account_notice_dto.links, null, false);
        } else
            NewsCommonUtils.setVisibility(recyclerView, View.GONE);
    }

    private static void jumpToMessage(Message message, View v) {
        JumpUtils.activityJump(v.getContext(), message.redirect_links);
    }

    private OnItemDeleteListener deleteListener;

    /**
     * Removes by object identity or equality, then notifies at pos. The caller must pass the
     * position that matches the removed item, or the list animation will target the wrong row.
     */
    public void removeItem(MessageWrapper mineMessageBean, int pos) {
        getData().remove(mineMessageBean);
        notifyItemRemoved(pos);
    }


    public interface OnItemDeleteListener {
        void onItemDelete(MessageWrapper mineMessageBean, int pos);
    }


    @Override
    public boolean onLongClick(View v) {
        if (deleteListener != null) {
            deleteListener.onItemDelete((MessageWrapper) v.getTag(R.id.xsb_view_tag_item), (Integer) v.getTag(R.id.xsb_view_tag_item_position));
        }
        // Returning false reports the long press as not consumed, so the row's default long-press
        // handling can still run.
        return false;
    }
}
