/*
 * Binds one of the user's own comments (or a reply to them) into a news comment row. The base
 * holder's bindData runs first, and this class then adjusts what it set: it shows the parent
 * comment block, the linked article, and the "reply to you" badge. bindCommentData fills the
 * comment text, time and quoted original content. The constructor resolves the article and content
 * views once and keeps them for bindData and setActionListener. replyToYou is fixed per holder and
 * decides both the nickname and the badge.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.utils.EmojiUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 自定义Holder
 */
public class MineCommentViewHolder extends NewsCommentViewHolder {
    private View articleContainer;//整个文章布局
    private View contentView;//内容布局 方便添加Tag 和点击

    /**
     * Set once in the constructor; true shows the commenter's nickname and the reply badge, false
     * shows the fixed label "我" and hides the badge.
     */
    private boolean replyToYou;

    public MineCommentViewHolder(View rootView, int type, boolean replyToYou) {
        super(rootView, type);
        this.articleContainer = getView(R.id.ll_article);
        this.contentView = getView(R.id.rtv_content);
        this.replyToYou = replyToYou;
    }

    /**
     * Expects a MineCommentBean; any other NewsCommentBean fails at the cast. Each TextView is
     * null-checked, so layouts without a given view still bind the rest.
     */
    public void bindCommentData(int position, NewsCommentBean bean) {
        //设置内容和时间
        MineCommentBean mineBean = (MineCommentBean) bean;
        TextView rtvContent = getView(R.id.rtv_content);
        if (rtvContent != null) rtvContent.setText(mineBean.remark);
        TextView rtvTime = getView(R.id.rtv_time);
        if (rtvTime != null) rtvTime.setText(NewsCommonUtils.displayTimeByMS(mineBean.created_at));
        TextView rtvOriginal = getView(R.id.rtv_original);
        if (rtvOriginal != null) {
            EmojiUtils.Companion.setText(rtvOriginal, mineBean.content, null);
            // Tapping the quoted original builds a minimal NewsBean carrying only the comment's
            // url and channel_article_id, and lets NewsUtil open the article.
            rtvOriginal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsBean newsBean = new NewsBean();
                    newsBean.url = bean.url;
                    newsBean.id_2 = bean.channel_article_id;
                    NewsUtil.newsJump(newsBean, v.getContext());
                }
            });
        }
        bindImages(mineBean);
    }

    @Override
    public void bindData(int position, NewsCommentBean bean) {
        // The base bind must run first, because the visibility and text changes below override
        // what it sets on the same views.
        super.bindData(position, bean);
        MineCommentBean mineBean = (MineCommentBean) bean;
        // The parent comment block is always shown, but an empty parent_id means a top-level
        // comment, so its name, content and divider are hidden. Both branches set all three views
        // so a recycled row never keeps the previous row's state.
        getView(R.id.ll_parentComment).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mineBean.parent_id)) {
            getView(R.id.rtv_parentName).setVisibility(View.GONE);
            getView(R.id.rtv_parentContent).setVisibility(View.GONE);
            getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            getView(R.id.rtv_parentName).setVisibility(View.VISIBLE);
            getView(R.id.rtv_parentContent).setVisibility(View.VISIBLE);
            getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }

        //1.文章图片
        ImageUtil.disPlay(itemView.getContext(), mineBean.list_pic,
                (ImageView) getView(R.id.iv_article), R.mipmap.xsb_mine_article_link);
        // An empty channel_article_id is read as a deleted article, so a fixed "deleted" string
        // replaces the title.
        setText(R.id.tv_article,
                TextUtils.isEmpty(mineBean.channel_article_id) ? itemView.getContext().getString(R.string.xsb_mine_comment_article_deleted) : mineBean.title);

        // Position and bean are stored as tags on both clickable views, because setActionListener
        // forwards only the clicked View to the listener, which must read the item back from these
        // tags.
        contentView.setTag(com.pribevan.xsb_news_common.R.id.xsb_view_tag_item_position, position);
        contentView.setTag(com.pribevan.xsb_news_common.R.id.xsb_view_tag_item, bean);
        articleContainer.setTag(com.pribevan.xsb_news_common.R.id.xsb_view_tag_item_position, position);
        articleContainer.setTag(com.pribevan.xsb_news_common.R.id.xsb_view_tag_item, bean);
        getView(R.id.tv_reply_to_you).setVisibility(replyToYou ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getNickName(NewsCommentBean bean) {
        return replyToYou ? bean.nick_name : "我";
    }

    @Override
    public boolean isAuthorTextEnabled() {
        return false;
    }

    @Override
    public NewsCommentViewHolder setActionListener(NewsCommentHeaderViewHolder.OnSaySomethingClickListener listener) {
        // Long presses on the whole row are removed after the base wiring, so only the views set
        // up below react to the listener.
        final NewsCommentViewHolder viewHolder = super.setActionListener(listener);
        itemView.setOnLongClickListener(null);
        if (listener != null) {
            if (articleContainer != null)
                articleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            if (contentView != null) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
                // Returns false, so a long press on the content is reported as not consumed.
                contentView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }
        }
        return viewHolder;
    }
}
