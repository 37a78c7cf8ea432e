/*
 * Binds one notification row about activity on the user's posts and comments: who acted, what they
 * did, when, the text involved and any attached images. The constructor looks up every child view
 * once. bindData then fills them from an AssociateBean, picking text sources by message_type and
 * choosing between a single cover image and a parent image list by formatOriginContent(). Image
 * lists are filled through MineAssociateSimpleViewHolder.bindImageList.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

public class MineAssociateViewHolder extends BaseRecycleViewHolder {
    private TextView userNameView;
    private ImageView headerImage;
    private TextView userDescView;
    private TextView timeView;
    private TextView contentView;
    private TextView originalView;
    RecyclerView imageCommentList;
    private ImageView coverImage;
    private ImageView playerImage;

    /**
     * Shown with parent comment images only when formatOriginContent() is false; otherwise
     * hidden.
     */
    RecyclerView parentImageCommentList;//formatOriginContent()为false时显示父评论关联的图文

    public MineAssociateViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        userNameView = getView(R.id.rtv_userName);
        headerImage = getView(R.id.civ_header);
        userDescView = getView(R.id.rtv_userName_desc);
        timeView = getView(R.id.rtv_time);
        contentView = getView(R.id.rtv_content);
        originalView = getView(R.id.rtv_original);
        imageCommentList = getView(R.id.rcv_image_comment);
        coverImage = getView(R.id.ivCover);
        playerImage = getView(R.id.ivPlayer);
        parentImageCommentList = getView(R.id.rcv_parent_image_comment);
    }

    /**
     * Maps message_type 1 to 4 to a fixed action phrase: two kinds of comment or reply and two
     * kinds of like. Any other value, including 0, returns the empty string, so the description
     * line is blank rather than keeping a previous row's text.
     */
    private String getActionText(AssociateBean itemData) {
        String actionText = "";
        if (itemData.message_type == 1) {
            actionText = "评论了你的帖子";
        } else if (itemData.message_type == 2) {
            actionText = "回复了你的评论";
        } else if (itemData.message_type == 3) {
            actionText = "赞了你的帖子";
        } else if (itemData.message_type == 4) {
            actionText = "赞了你的评论";
        }
        return actionText;
    }

    /**
     * A null bean returns before any view is touched, so a recycled holder keeps whatever the
     * previous row showed.
     */
    public void bindData(int position, AssociateBean itemData) {
        if (itemData == null) {
            return;
        }
        GlideAppUtils.disCirclePlay(itemData.from_account_portrait, headerImage);
        userNameView.setText(itemData.from_account_name);
        userDescView.setText(getActionText(itemData));
        timeView.setText(NewsCommonUtils.displayTimeByMS(itemData.created_at));
        // Types 1 and 2 carry text. The actor's comment goes in contentView, and originalView
        // shows what was answered: the thread text for type 1, or the parent comment with emoji
        // rendering for type 2.
        if (itemData.message_type == 1
                || itemData.message_type == 2) {
            //回帖 评论
            contentView.setVisibility(View.VISIBLE);
            EmojiUtils.Companion.setText(contentView, itemData.comment_content, null);
            if (itemData.message_type == 1) {
                originalView.setText(itemData.thread_content);
            } else {
                EmojiUtils.Companion.setText(originalView, itemData.parent_comment_content, null);
            }
        } else {
            //点赞
            contentView.setVisibility(View.GONE);
            // Like events hide the comment line. For type 4 the liked comment itself
            // (comment_content) fills the original line. A message_type outside 1 to 4 leaves
            // originalView's text as set for an earlier row.
            TextView originalView = getView(R.id.rtv_original);
            if (itemData.message_type == 3) {
                originalView.setText(itemData.thread_content);
            }
            if (itemData.message_type == 4) {
                EmojiUtils.Companion.setText(originalView, itemData.comment_content,null);
            }
        }

        // Cover and play icon are reset on every bind because holders are recycled; only the
        // formatOriginContent branch can show them again.
        coverImage.setVisibility(View.GONE);
        playerImage.setVisibility(View.GONE);
        if (itemData.formatOriginContent()) {
            //原文内容，展出源父帖子的图片
            NewsCommonUtils.setVisibility(parentImageCommentList, View.GONE);
            CommentLink link = itemData.getThreadLinkHeaderImg();
            if (link != null) {
                NewsCommonUtils.setVisibility(coverImage, View.VISIBLE);
                GlideApp.with(coverImage).load(link.url).into(coverImage);
                // A url_type of 2 or 4 shows the play overlay on the cover; url_type 1, for
                // example, leaves it hidden.
                playerImage.setVisibility(link.url_type == 2
                        || link.url_type == 4 ? View.VISIBLE : View.GONE);
            }
        } else {
            //展出父评论的关联的图片
            NewsCommonUtils.setVisibility(parentImageCommentList, View.GONE);
            // The last flag is true here and false for the comment attachments below; its meaning
            // is defined by bindImageList.
            MineAssociateSimpleViewHolder.bindImageList(parentImageCommentList, itemData.parent_links, null, true);
        }
        //评论附件集
        NewsCommonUtils.setVisibility(imageCommentList, View.GONE);
        MineAssociateSimpleViewHolder.bindImageList(imageCommentList, itemData.comment_links, null, false);
    }

}
