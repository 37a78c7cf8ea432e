package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineMessageNotifyBean;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class MineMessageNotifyAdapter extends BaseRecyclerAdapter<MineMessageNotifyBean, BaseRecycleViewHolder> {
    public MineMessageNotifyAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, MineMessageNotifyBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.push_title);
        viewHolder.setText(R.id.rtv_content, item.push_content);
        viewHolder.setText(R.id.tv_time, NewsCommonUtils.displayTimeByMS(item.publish_time));
        ImageView imgIcon = viewHolder.getView(R.id.img_icon);
        TextView rtvIcon = viewHolder.getView(R.id.rtv_icon);
        if (TextUtils.isEmpty(item.push_icon)) {
            NewsCommonUtils.setVisibility(imgIcon, View.GONE);
            // Without an icon URL the first character of push_title stands in as the icon; an
            // empty or null title throws here.
            rtvIcon.setText(item.push_title.substring(0, 1));
            NewsCommonUtils.setVisibility(rtvIcon, View.VISIBLE);
        } else {
            NewsCommonUtils.setVisibility(imgIcon, View.VISIBLE);
            // The fallback letter is set even when the image is shown, so the hidden text view
            // still holds a current value.
            rtvIcon.setText(item.push_title.substring(0, 1));
            NewsCommonUtils.setVisibility(rtvIcon, View.GONE);
            ImageUtil.disPlayRound(imgIcon.getContext(), item.push_icon, imgIcon, R.drawable.xsb_mine_notify_icon_gradient);
        }
        // The unread dot hides when readed is 1 or when link_type is 0; it shows only for unread
        // items with a non-zero link_type.
        NewsCommonUtils.setVisibility(viewHolder.getView(R.id.view_point), item.readed == 1|| item.link_type==0?View.GONE:View.VISIBLE);
    }
}
