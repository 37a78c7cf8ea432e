/*
 * Renders a recommendation card with a title, a nested non-scrolling list of at most three forum
 * post entries, and a header area that opens a "more" link. The constructor finds the views and
 * builds the inner adapter once. `bindData` then fills the title, trims the post list and rebinds
 * the header click for each item. `setItemClickListener` forwards row clicks to that inner
 * adapter.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 推荐列表的 帖子 itemview
 */

public class NewsRecommendForumViewHolder extends NewsBeanViewHolder {
    TextView titleView;
    RecyclerView forumRecycler;
    NewsBeanListAdapter adapter;
    TextView moreView;
    public NewsRecommendForumViewHolder(View itemView, int news_type) {
        super(itemView, news_type);
        bindView(itemView);
    }

    /**
     * 初始化各控件
     *
     * @param itemView
     */
    private void bindView(View itemView) {
        titleView = itemView.findViewById(R.id.rtv_title);
        forumRecycler = itemView.findViewById(R.id.rlv_recommend_forum);
        // Vertical scrolling is switched off so the nested list lays out all its rows inside the
        // outer list, which does the scrolling.
        forumRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Every nested row gets the transparent bordered background whatever its item or position.
        // Before the base binding runs, each row holder is told it is nested and should use the
        // forum left/right spacing, so that binding already sees both settings.
        this.adapter = new NewsBeanListAdapter(itemView.getContext()) {
            @Override
            public int resolveItemBackground(@Nullable NewsBean item, NewsBeanViewHolder viewHolder, int position) {
                return R.drawable.bg_list_item_transparent_border;
            }

            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                holder.forumLeftRightSpace(true);
                holder.setNestingInside(true);
                super.onBindViewHolder(holder, position);
            }
        };
        forumRecycler.setAdapter(adapter);
        moreView=itemView.findViewById(R.id.tv_more);
    }

    @Override
    public void bindData(int newsBean, NewsBean item) {
        super.bindData(newsBean, item);
        titleView.setText(item.list_title);
        // Keeps at most the first three posts. For example, 5 posts give subList(0, 3), so 3 rows
        // are shown; 2 posts pass through whole; null is handed to the adapter as null.
        List<NewsBean> beans = item.form_list_beans == null ? null : (item.form_list_beans.size() > 3 ? item.form_list_beans.subList(0, 3) : item.form_list_beans);
        adapter.setData(beans);
        // The listener is set on every bind so that a recycled holder opens the link of the item
        // it now shows, not the one it showed before.
        itemView.findViewById(R.id.ll_TitleMore).setOnClickListener(v -> {
            jumpToMore(item,v);
        });
    }

    private static void jumpToMore(NewsBean itemData, View view) {
            // The jump target is the bound item's `form_more_link`.
            JumpUtils.activityJump(view.getContext(), itemData.form_more_link);
    }

    /**
     * Returns this holder so the call can be chained after construction.
     */
    public NewsRecommendForumViewHolder setItemClickListener(OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
        return this;
    }

    @Override
    public int getItemBackground(@Nullable NewsBean item, int position) {
        // The outer card uses one fixed colour, whatever the item or position.
        return R.color.news_item_news_recommend_forum_more;
    }
}
