/*
 * Shows each NewsTab as a text label and colors the row equal to the selected tab with the app
 * theme color; every other row gets the standard important-text color. setSelectedTab only stores
 * the value and does not refresh anything, so rows show the new highlight only when they are bound
 * again.
 */
package com.pribevan.subordinate.adapter;

import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class SubordinateChangeAdapter extends BaseRecyclerAdapter<NewsTab, BaseRecycleViewHolder> {
    NewsTab selectedTab;

    public SubordinateChangeAdapter(int layoutId) {
        super(layoutId);
    }

    public void setSelectedTab(NewsTab selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsTab data, int position) {

        TextView rtv_City = (TextView) holder.getView(R.id.rtv_City);
        rtv_City.setText(data.name);
        // The match uses NewsTab.equals rather than identity, so the highlight follows that
        // class's own idea of equality.
        if (data.equals(selectedTab)) {
            rtv_City.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        } else {
            rtv_City.setTextColor(rtv_City.getContext().getResources().getColor(R.color.color_text_color_important));
        }
    }
}
