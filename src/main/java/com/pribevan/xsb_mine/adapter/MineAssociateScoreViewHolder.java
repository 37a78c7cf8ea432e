/*
 * Holder for points messages. Unlike the follow holder, the top line shows message_content as sent
 * instead of the sender name. Time and avatar come from created_at and from_account_portrait.
 * Views are looked up once in the constructor, and a null bean returns before any view is touched.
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
 * Description 积分类通知
 */
public class MineAssociateScoreViewHolder extends BaseRecycleViewHolder {

    TextView userNameView;
    TextView timeView;
    ImageView headerView;


    public MineAssociateScoreViewHolder(View itemView, int itemViewType) {
        super(itemView, itemViewType);
        userNameView = itemView.findViewById(R.id.rtv_userName);
        timeView = itemView.findViewById(R.id.rtv_time);
        headerView = itemView.findViewById(R.id.img_header);
    }

    public void bindAssociate(int position, AssociateBean messageBean) {
        if (null == messageBean) {
            return;
        }
        userNameView.setText(messageBean.message_content);
        timeView.setText(NewsCommonUtils.displayTimeByMS(messageBean.created_at));
        GlideAppUtils.disCirclePlay(messageBean.from_account_portrait, headerView);
    }
}
