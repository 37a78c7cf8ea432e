/*
 * Binds the current user's forum comments and replies, one row each. A row counts as a reply when
 * replyId is non-empty and not "0". That flag picks the labels, the shown nickname and whether the
 * quoted-comment block appears. Each row also shows the moderation state, the quoted post's title
 * and picture, and two image lists. Taps lead to jumpToQuotedForum or jumpToQuotedComment, which
 * route through JumpUtils. Delete taps go to the listener set with setOnDelClickListener.
 */
package com.pribevan.xsb_mine.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineForumCommentBean;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

/**
 * description： 我的评论adapter
 */
public class NewsForumCommentAdapter extends BaseRecyclerAdapter<MineForumCommentBean, BaseRecycleViewHolder> {
    /**
     * May stay null; delete taps are then ignored by notifyDelClick.
     */
    OnDelClickListener delClickListener;

    public NewsForumCommentAdapter() {
        super(R.layout.xsb_mine_item_forum_comment_layout);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, MineForumCommentBean item, int position) {
        // A null item leaves the row untouched, so a recycled row keeps what it showed before.
        if (item == null)
            return;
        // The click handler is set again on every bind so it captures this bind's item and
        // position.
        holder.getView(R.id.rtv_del).setOnClickListener(v -> NewsForumCommentAdapter.this.notifyDelClick(position, item, v));
        // For example, replyId "0" or empty means a comment on the post, while any other value
        // such as "57" means a reply to a comment.
        boolean isReply = !TextUtils.isEmpty(item.replyId) && !TextUtils.equals("0", item.replyId);
        //回复了、评论了标志
        ((TextView) holder.getView(R.id.rtv_status)).setText(!isReply ? "评论了" : "回复了");
        //用户昵称
        ((TextView) holder.getView(R.id.rtv_name)).setText(isReply ? item.replyUser == null ? "" : item.replyUser.nickname : item.postUser == null ? "" : item.postUser.nickname);
        //帖子、评论标志
        ((TextView) holder.getView(R.id.rtv_type)).setText(!isReply ? "的帖子" : "的评论");
        //评论时间
        ((TextView) holder.getView(R.id.rtv_time)).setText(item.getTime());
        //我的评论、回复
        AlignCornerTextView content = (AlignCornerTextView) holder.getView(R.id.rtv_content);
        // Statuses other than 1 and 3 pass null, so only the content is set without a moderation
        // label.
        String deleteMsg = null;
        if (item.status == 1) {//1、待审核 3、审核未通过
            deleteMsg = "待审核";
        } else if (item.status == 3) {
            deleteMsg = "审核未通过";
        }
        EmojiUtils.Companion.setText(content, item.content, deleteMsg);

        View layDetail = holder.getView(R.id.ll_forum);
        // The quoted-comment block is shown only for replies. Its fields below are still filled
        // for plain comments.
        NewsUtil.setVisibility(holder.getView(R.id.ll_comment), isReply ? View.VISIBLE : View.GONE);

        TextView replyUserName = (TextView) holder.getView(R.id.rtv_replyUserName);
        TextView replyContent = (TextView) holder.getView(R.id.rtv_replyContent);

        replyUserName.setText(item.replyUser == null ? "" : item.replyUser.nickname);
        // A missing quoted comment shows the "comment deleted" string resource instead of its
        // content.
        EmojiUtils.Companion.setText(replyContent, item.replyQuoteVO == null ? replyContent.getResources().getString(R.string.news_comment_has_del) : item.replyQuoteVO.content, null);
        TextView rtv_forumTitle = (TextView) holder.getView(R.id.rtv_forumTitle);
        rtv_forumTitle.setText(item.postListQuoteVO == null ? rtv_forumTitle.getResources().getString(R.string.news_forum_has_del) : item.postListQuoteVO.title);

        ImageView imghead = (ImageView) holder.getView(R.id.img_forumImg);
        ImageView ivPlayer = (ImageView) holder.getView(R.id.ivPlayer);
        if (!TextUtils.isEmpty(item.postListQuoteVO == null ? "" : item.postListQuoteVO.getPic())) {
            imghead.setVisibility(View.VISIBLE);
            Glide.with(imghead).load(item.postListQuoteVO == null ? "" : item.postListQuoteVO.getPic()).into(imghead);
            // The play icon is shown over the picture only when post_type is 3.
            ivPlayer.setVisibility(item.postListQuoteVO.post_type == 3 ? View.VISIBLE : View.GONE);
        } else {
            ivPlayer.setVisibility(View.GONE);
            imghead.setVisibility(View.GONE);
        }

        // The post area and the comment text lead to different targets: the post itself, or the
        // reply list of the quoted comment.
        layDetail.setOnClickListener(v -> jumpToQuotedForum(item, v));
        content.setOnClickListener(v -> jumpToQuotedComment(item, v));

        RecyclerView rcvImageComment = (RecyclerView) holder.getView(R.id.rcv_image_comment);
        // Both image lists are reset to GONE on each bind, so a recycled row does not keep the
        // previous item's visibility unless bindImageList changes it.
        NewsCommonUtils.setVisibility(rcvImageComment, View.GONE);
        // Quote status 1 passes a deleted label for this row's own images. The final flag is false
        // here and true for the parent list below.
        MineAssociateSimpleViewHolder.bindImageList(rcvImageComment, item.replyImages, item.quoteStatus == 1 ? "评论已被删除" : null, false);

        RecyclerView rcvParentImageComment = (RecyclerView) holder.getView(R.id.rcv_parent_image_comment);
        NewsCommonUtils.setVisibility(rcvParentImageComment, View.GONE);
        MineForumCommentBean replyQuoteVO = item.replyQuoteVO;
        // A missing quoted comment, quoteStatus 1 or deleted 1 all pass the same deleted label to
        // the parent image list.
        MineAssociateSimpleViewHolder.bindImageList(rcvParentImageComment, replyQuoteVO == null ? null : replyQuoteVO.replyImages,
                replyQuoteVO == null || replyQuoteVO.quoteStatus == 1 || replyQuoteVO.deleted == 1 ? "评论已被删除" : null, true);
    }

    /**
     * 查看引用的帖子回复列表
     */
    private static void jumpToQuotedComment(MineForumCommentBean item, View v) {
        // Uses the same reply test as setViewData; a plain comment on a post does nothing when
        // tapped.
        boolean indirectComment = TextUtils.isEmpty(item.replyId) || TextUtils.equals("0", item.replyId);
        if (indirectComment) {
            return;
        }
        if (item.quoteStatus == 1) {//已删除
            // A deleted comment only shows a toast and does not navigate.
            ToastUtils.showToast(v.getContext(), "评论已被删除");
        } else {
            Bundle data = new Bundle();
            data.putString("replyId", item.replyId);
            // Reply pictures are allowed when there is no quoted post, or when the post has
            // allowReplyImg equal to 1.
            data.putBoolean("showCommentPic", item.postListQuoteVO == null || item.postListQuoteVO.allowReplyImg == 1);
            JumpUtils.activityJump(v.getContext(), R.string.are_router_reply_list, data);
        }
    }

    /**
     * 查看帖子详情
     */
    private static void jumpToQuotedForum(MineForumCommentBean item, View v) {
        // Here status 2, not 1, marks the post itself as removed.
        if (item.quoteStatus == 2) {//已删除
            ToastUtils.showToast(v.getContext(), "帖子已被删除");
        } else {
            // Navigates by the quoted post's URL, passing null when there is no quoted post.
            JumpUtils.activityJump(v.getContext(), item.postListQuoteVO == null ? null : item.postListQuoteVO.getUrl());
        }
    }

    private void notifyDelClick(int position, MineForumCommentBean item, View v) {
        // Delete taps are dropped silently until a listener is registered.
        if (delClickListener != null) {
            delClickListener.onDelClick(position, item);
        }
    }

    public interface OnDelClickListener {
        void onDelClick(int position, MineForumCommentBean item);
    }

    public NewsForumCommentAdapter setOnDelClickListener(OnDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
        // Returns the adapter so the call can be chained after construction.
        return this;
    }
}
