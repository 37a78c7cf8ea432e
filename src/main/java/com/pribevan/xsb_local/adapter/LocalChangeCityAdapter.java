/*
 * Shows each NewsTab as one row of the layout passed to the constructor, writing the tab's name
 * into that layout's rtv_City view.
 */
package com.pribevan.xsb_local.adapter;

import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsTab;

/**
 * The cities of 本地号切换城市, one row each with the city's name.
 */
public class LocalChangeCityAdapter extends BaseRecyclerAdapter<NewsTab, BaseRecycleViewHolder> {

    public LocalChangeCityAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsTab data, int position) {
        // The cast needs rtv_City to be a TextView in the row layout.
        TextView rtv_City = (TextView) holder.getView(R.id.rtv_City);
        rtv_City.setText(data.name);
    }
}
