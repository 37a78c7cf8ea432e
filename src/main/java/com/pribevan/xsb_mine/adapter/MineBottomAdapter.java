/*
 * Binds each MineFragmentLayoutBean to a row or a grid cell, choosing the layout and the view ids
 * once from spanCount. setItemIconArrowType and setUnreadMessageCount store display state and
 * redraw every item, and setViewData reads that state on each bind. The unread badge goes on the
 * item chosen by isMessageItem: the set position if there is one, otherwise any item whose url
 * contains the message screen's path string.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;

/**
 * 我的资产 (我的页面的功能入口): spanCount 为 1 时一行一项 (左图标、标题、右箭头), 否则为宫格 (上图标、下标题).
 * 消息入口 (地址为消息中心的一项) 显示未读数: 大于 0 显示数字, -1 显示红点, -2 不显示.
 */
public class MineBottomAdapter extends BaseRecyclerAdapter<MineFragmentLayoutBean, BaseRecycleViewHolder> {
    private final Object host;
    private final int spanCount;
    /**
     * -2 means no badge is shown until setUnreadMessageCount is called.
     */
    private int unreadMessageCount = -2;
    /**
     * The default of -1 makes isMessageItem match items by url instead of by position.
     */
    private int unreadPosition = -1;
    private int itemIconArrowType;

    public MineBottomAdapter(Object host, int spanCount) {
        super(spanCount == 1 ? R.layout.xsb_mine_item_mine_item : R.layout.xsb_mine_item_mine_item2);
        this.host = host;
        this.spanCount = spanCount;
    }

    /**
     * @param type 1: 一行一项时右侧显示箭头; 0: 不显示
     */
    public void setItemIconArrowType(int type) {
        itemIconArrowType = type;
        notifyDataSetChanged();
    }

    /**
     * @param count    未读数, -1 红点, -2 不显示
     * @param position 显示在哪一项; -1 为消息中心那一项
     */
    public void setUnreadMessageCount(int count, int position) {
        unreadMessageCount = count;
        unreadPosition = position;
        notifyDataSetChanged();
    }

    boolean isMessageItem(MineFragmentLayoutBean item, int position) {
        if (unreadPosition >= 0) {
            return position == unreadPosition;
        }
        String messagePath = XSBCoreApplication.getInstance().getString(R.string.xsb_mine_activity_MineMessageActivity);
        // A null or empty url, or an empty path string, matches nothing. If several urls contain
        // the path, each of those items gets the badge.
        return item != null && !TextUtils.isEmpty(item.url) && !TextUtils.isEmpty(messagePath) && item.url.contains(messagePath);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, MineFragmentLayoutBean item, int position) {
        TextView title = holder.getView(spanCount == 1 ? R.id.rtv_itemLayout_title : R.id.mine_tv_title);
        ImageView icon = holder.getView(spanCount == 1 ? R.id.civ_itemLayout_left : R.id.mine_iv_top);
        title.setText(item.name == null ? "" : item.name);
        if (icon != null) {
            // icon may be a drawable resource id or an image URL. Any other type, or an empty
            // string, leaves whatever image the view already shows.
            if (item.icon instanceof Integer) {
                icon.setImageResource((Integer) item.icon);
            } else if (item.icon instanceof String && !TextUtils.isEmpty((String) item.icon)) {
                Glide.with(icon).load((String) item.icon).into(icon);
            }
        }
        if (spanCount == 1) {
            View arrow = holder.getView(R.id.civ_itemLayout_right);
            if (arrow != null) {
                arrow.setVisibility(itemIconArrowType == 1 ? View.VISIBLE : View.GONE);
            }
        }
        TextView point = holder.getView(R.id.tvMessagePoint);
        TextView pointNumber = holder.getView(R.id.tvMessagePointNumber);
        boolean message = isMessageItem(item, position);
        if (pointNumber != null) {
            // The number shows only for counts above 0, and anything above 99 reads "99+". For
            // example, 150 shows "99+" and 5 shows "5". A count of 0 or -2 hides both badges, and
            // -1 hides the number but shows the dot below.
            pointNumber.setVisibility(message && unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
            pointNumber.setText(unreadMessageCount > 99 ? "99+" : String.valueOf(unreadMessageCount));
        }
        if (point != null) {
            point.setVisibility(message && unreadMessageCount == -1 ? View.VISIBLE : View.GONE);
        }
    }
}
