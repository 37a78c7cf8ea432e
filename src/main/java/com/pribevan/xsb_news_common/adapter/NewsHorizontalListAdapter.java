/*
 * Binds each horizontal-list bean to a row with a top divider, an optional time and a title. The
 * time shows only in display mode 1 when sort_number is present, formatted by
 * NewsCommonUtils.displayTimeByMS.
 */
package com.pribevan.xsb_news_common.adapter;

import android.view.View;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsHorizontalListBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 横向滚动列表Adapter
 */
public class NewsHorizontalListAdapter extends BaseRecyclerAdapter<NewsHorizontalListBean, BaseRecycleViewHolder> {
    private int displayMode;//时间的展示方式：1时显示时间

    public NewsHorizontalListAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    public NewsHorizontalListAdapter setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsHorizontalListBean bean, int position) {
        // A null bean leaves the recycled row's views as they were.
        if (null != bean) {
            //1、第一个隐藏顶部分割线
            View top_line = holder.getView(R.id.view_LineTop);
            // INVISIBLE rather than GONE keeps the divider's space on the first row while hiding
            // the line.
            NewsCommonUtils.setVisibility(top_line, position == 0 ? View.INVISIBLE : View.VISIBLE);
            TextView tv_hot_time = holder.getView(R.id.tv_hot_time);
            // A mode other than 1, or a missing sort_number, hides the time with GONE.
            if (bean.sort_number != null&&displayMode == 1) {
                NewsCommonUtils.setVisibility(tv_hot_time, View.VISIBLE).setText(NewsCommonUtils.displayTimeByMS(bean.sort_number.longValue()));
            } else {
                NewsCommonUtils.setVisibility(tv_hot_time, View.GONE);
            }
            //3、标题
            holder.setText(R.id.tv_hot_title, String.valueOf(bean.title));
        }


    }
}
