/*
 * Shows the creator's hot articles as a timeline of time, title and description rows. The layout
 * is chosen by whoever constructs the adapter, and it must contain both divider views and the
 * three text views.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.PushNotifiesBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * description :我的 创作者信息 热文
 */
public class MineHotListAdapter extends BaseRecyclerAdapter<PushNotifiesBean, BaseRecycleViewHolder> {
    public MineHotListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, PushNotifiesBean bean, int position) {
        // A null bean leaves the recycled row exactly as it was last bound.
        if (bean != null) {
            // Dividers are set per position so the line has no loose ends. With 3 items, row 0
            // hides its top divider, row 2 hides its bottom one, and row 1 shows both. A
            // single-item list hides both on row 0.
            if (position == 0) {
                viewHolder.getView(R.id.divider_top).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.divider_top).setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 1) {
                viewHolder.getView(R.id.divider_bottom).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.divider_bottom).setVisibility(View.VISIBLE);
            }
            // sort_number is passed to the millisecond time formatter as the row's displayed time.
            viewHolder.setText(R.id.tv_hot_time, NewsCommonUtils.displayTimeByMS(bean.sort_number));
            viewHolder.setText(R.id.tv_hot_title, String.valueOf(bean.title));
            viewHolder.setText(R.id.tv_hot_des, String.valueOf(bean.content));
        }
    }
}
