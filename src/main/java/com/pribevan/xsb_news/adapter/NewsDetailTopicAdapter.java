package com.pribevan.xsb_news.adapter;

import android.content.Context;
import android.view.View;

import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.databinding.NewsItemNewTopicGroupIncludeBinding;
import com.pribevan.xsb_news_common.NewsListTypeConstant;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * The news list of a special-topic (专题) page: the news list items of NewsBeanListAdapter, and a
 * group title row (ll_groupTitle) for the group headers (list_type LIST_TYPE_G) the page puts
 * before each group's articles.
 */
public class NewsDetailTopicAdapter extends NewsBeanListAdapter {
    public NewsDetailTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutType(NewsBean data, int position) {
        return data.list_type == NewsListTypeConstant.LIST_TYPE_G ? R.layout.news_item_new_topic_group_include : super.getLayoutType(data, position);
    }

    @Override
    protected NewsBeanViewHolder getViewHolder(View parentView, int viewType) {
        return viewType == R.layout.news_item_new_topic_group_include ? new GroupTitleViewHolder(parentView, viewType) : super.getViewHolder(parentView, viewType);
    }

    static class GroupTitleViewHolder extends NewsBeanViewHolder {
        GroupTitleViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void bindData(int position, NewsBean bean) {
            NewsItemNewTopicGroupIncludeBinding.bind(itemView).tvGroupName.setText(bean.group_name);
        }
    }
}
