/*
 * Holder for follow messages: the name, time and avatar views are looked up once in the
 * constructor. bindAssociate fills them from an AssociateBean, appending a fixed phrase to the
 * sender name, formatting created_at as milliseconds with displayTimeByMS and loading the portrait
 * through GlideAppUtils.disCirclePlay.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * <p>
 * Description 关注类消息Holder
 */
public class MineAssociateAttentionViewHolder extends BaseRecycleViewHolder {

    TextView userNameView;
    TextView timeView;
    ImageView headerView;

    public MineAssociateAttentionViewHolder(View itemView, int itemViewType) {
        super(itemView, itemViewType);
        userNameView = itemView.findViewById(R.id.rtv_userName);
        timeView = itemView.findViewById(R.id.rtv_time);
        headerView = itemView.findViewById(R.id.img_header);
    }

    public void bindAssociate(int position, AssociateBean messageBean) {
        // A null bean returns before any view changes, so a recycled holder keeps the previous
        // row's content.
        if (null == messageBean) {
            return;
        }
        userNameView.setText(messageBean.from_account_name + "关注了你");
        timeView.setText(NewsCommonUtils.displayTimeByMS(messageBean.created_at));
        GlideAppUtils.disCirclePlay(messageBean.from_account_portrait, headerView);
    }
}
