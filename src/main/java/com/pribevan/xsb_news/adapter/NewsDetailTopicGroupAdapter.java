/*
 * Renders topic group names as round tabs and tracks the selected group by its name.
 * selectGroupPosition records the selection and returns its index, and setViewData colors each tab
 * by comparing against that stored name. Clicks are forwarded to the inherited item click
 * listener.
 */
package com.pribevan.xsb_news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsTopicGroup;

public class NewsDetailTopicGroupAdapter extends BaseRecyclerAdapter<NewsTopicGroup, BaseRecycleViewHolder> {

    Context context;
    String selectedGroup;
    /**
     * Read once from a bool resource; it decides whether unselected tabs draw a stroke.
     */
    private final boolean isItemStroke;

    public NewsDetailTopicGroupAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
        isItemStroke = context.getResources().getBoolean(R.bool.news_topic_ItemIsStroke);
    }

    public String getSelectedGroup() {
        return selectedGroup;
    }

    /**
     * Matches by group_name and returns the first hit. A null or unknown name also returns 0, the
     * same as the first group, and the stored name is kept as given. The method does not refresh
     * the list.
     */
    public int selectGroupPosition(String selectedGroup) {
        this.selectedGroup = selectedGroup;
        if (selectedGroup != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (TextUtils.equals(getData().get(i).group_name, selectedGroup)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, final NewsTopicGroup item, final int position) {
        final RoundTextView rtv = (RoundTextView) holder.getView(R.id.tv_tab);
        // 文字
        rtv.setText(item.group_name);
        // 字体 圆角 颜色 是否有描边
        boolean isSelected = TextUtils.equals(item.group_name, selectedGroup);
        // Selected tabs use the app theme color and never a stroke. Unselected tabs use the
        // resource color and get a stroke only when isItemStroke is true.
        rtv.setRoundBg(isSelected ? AppBaseConfigUtils.getInstance().getAppThemeColor() : context.getResources().getColor(R.color.news_topicGroupItemTextRoundBg), isItemStroke && !isSelected);
        rtv.setTextColor(isSelected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.news_topicGroupItemTextColor));
        // item 的click事件
        rtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was bound.
                    onItemClickListener.onItemClick(rtv, item, position);
                }
            }
        });

    }
}
