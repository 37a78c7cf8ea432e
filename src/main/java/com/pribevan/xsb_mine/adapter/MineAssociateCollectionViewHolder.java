/*
 * Holder for collection messages. bindAssociate fills the sender line, time and avatar like the
 * follow holder, then shows thread_content with a click that opens the bean's url. It then looks
 * up the thread header image. The cover and play icon are hidden first and shown only when
 * getThreadLinkHeaderImg returns a link, so a recycled row never keeps another row's image.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

/**
 * <p>
 * Description 收藏类消息Holder
 */
public class MineAssociateCollectionViewHolder extends BaseRecycleViewHolder {


    TextView userNameView;
    TextView timeView;
    ImageView headerView;
    TextView originalView;
    ImageView coverView;
    ImageView playerView;

    public MineAssociateCollectionViewHolder(View itemView, int itemViewType) {
        super(itemView, itemViewType);
        userNameView = itemView.findViewById(R.id.rtv_userName);
        timeView = itemView.findViewById(R.id.rtv_time);
        headerView = itemView.findViewById(R.id.img_header);
        originalView = itemView.findViewById(R.id.rtv_original);
        coverView = itemView.findViewById(R.id.ivCover);
        playerView = itemView.findViewById(R.id.ivPlayer);
    }

    /**
     * Opens the url with the clicked view's context, so no activity reference is held by the
     * holder.
     */
    private static void jumpToUrl(AssociateBean associate, View view) {
        JumpUtils.activityJump(view.getContext(), associate.url);
    }

    public void bindAssociate(int position, AssociateBean messageBean) {
        if (null == messageBean) {
            return;
        }
        userNameView.setText(messageBean.from_account_name + "收藏了你的帖子");
        timeView.setText(NewsCommonUtils.displayTimeByMS(messageBean.created_at));
        GlideAppUtils.disCirclePlay(messageBean.from_account_portrait, headerView);

        originalView.setText(messageBean.thread_content);
        // The lambda captures this bind's bean; rebinding the holder replaces it with the new
        // row's bean.
        originalView.setOnClickListener(v -> jumpToUrl(messageBean, v));


        // Hidden up front so that only the link branch below can make them visible again.
        NewsCommonUtils.setVisibility(coverView, View.GONE);
        NewsCommonUtils.setVisibility(playerView, View.GONE);

        CommentLink link = messageBean.getThreadLinkHeaderImg();
        if (link != null) {
            NewsCommonUtils.setVisibility(coverView, View.VISIBLE);
            GlideApp
                    .with(coverView)
                    .load(link.url)
                    .into(coverView);
            // The play icon shows only when url_type is 2 or 4; any other value hides it.
            playerView.setVisibility(link.url_type == 2 || link.url_type == 4 ? View.VISIBLE : View.GONE);
        }
    }
}
