/*
 * Shows favourited party-building collection items, each as a title plus release time, in a
 * single-layout recycler list. The release time comes in three shapes, and setViewData picks a
 * format for each. A row tap reports the bound position and item to the listener set through
 * setItemListener; with no listener, taps do nothing.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import com.melnefen.torvitix.djh.collection.LocationCollection;
import com.melnefen.torvitix.newsdetail.AppConfig;
import com.melnefen.torvitix.newsdetail.StringUtil;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;

/**
 * 收藏列表-党建号通用
 */
public class MineFavouriteDjhAdapter extends BaseRecyclerAdapter<LocationCollection, BaseRecycleViewHolder> {
    /**
     * May stay null; the click handler checks it before each call.
     */
    OnItemlListener listener;

    public MineFavouriteDjhAdapter() {
        super(R.layout.user_like_item_layout);
    }

    public void setItemListener(OnItemlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, LocationCollection bean, int position) {
        viewHolder.setText(R.id.column_item_top_id, bean.getTitle());
        // A purely numeric release time is taken as seconds and multiplied by 1000 for millisecond
        // formatting; for example "60" becomes 60000 ms.
        if (StringUtil.isNumeric(bean.getReleaseTime()))
            viewHolder.setText(R.id.column_item_noimg_time_id, AppConfig.getLongTime(Long.valueOf(bean.getReleaseTime()) * 1000L, "yyyy-MM-dd HH:mm"));
        else {
            // An empty release time clears the time view, so a recycled row does not keep the
            // previous row's text.
            if (!StringUtil.isEmptyString(bean.getReleaseTime())) {
                // Text without "T" is shown as it comes. Text containing "T" is treated as a
                // date-time string and reformatted to the same pattern as the numeric case.
                if (!bean.getReleaseTime().contains("T")) {
                    viewHolder.setText(R.id.column_item_noimg_time_id, bean.getReleaseTime());
                } else
                    viewHolder.setText(R.id.column_item_noimg_time_id, AppConfig.getFormatTime(bean.getReleaseTime(), "yyyy-MM-dd HH:mm"));
            } else {
                viewHolder.setText(R.id.column_item_noimg_time_id, "");
            }
        }
        // The listener is rebound on every bind, so it carries the position captured at that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            }
        });
    }


    public interface OnItemlListener {
        void onItemClick(int position, LocationCollection data);
    }
}
