/*
 * Binds a list of NewsBean, giving items with list_type 107 their own live layout and letting
 * NewsBeanListAdapter pick the layout for all others. Each row compares its live-status label with
 * the label of the previous item in the data list. The first row, and any row whose label differs
 * from the one above, shows a sticky header with the label. A row repeating the label above hides
 * it. The result is stored as a tag under R.id.FIRST_STICKY_VIEW (first, changed or same), and the
 * label becomes the row's content description, for code that builds the floating header.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsSinglePicViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;

//LiveTabViewHolder 处理 直播 加独立的item 布局
public class NewsLiveTabFragmentAdapter extends BaseRecyclerAdapter<NewsBean, NewsLiveTabFragmentAdapter.LiveTabViewHolder> {
    /**
     * Reuses the single-picture holder. It maps the live layout id to
     * NewsBeanListAdapter.layoutSingleLive before asking the parent for aspect and width, so live
     * rows are sized like the shared single-live layout.
     */
    public class LiveTabViewHolder extends NewsSinglePicViewHolder {
        public LiveTabViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public int getAspectType(int viewType) {
            return super.getAspectType(viewType == LIVE_ITEM_LAYOUT ? NewsBeanListAdapter.layoutSingleLive : viewType);
        }

        @Override
        protected int getWidth(int viewType) {
            return super.getWidth(viewType == LIVE_ITEM_LAYOUT ? NewsBeanListAdapter.layoutSingleLive : viewType);
        }
    }

    /**
     * Tag values stored on each row view under R.id.FIRST_STICKY_VIEW to describe its header
     * state.
     */
    public static final int STICKY_TYPE_FIRST = 1;
    public static final int STICKY_TYPE_CHANGED = 2;
    public static final int STICKY_TYPE_SAME = 3;
    public static final int LIVE_ITEM_LAYOUT = R.layout.news_item_news_tab_list_single_live;

    @Override
    protected LiveTabViewHolder getViewHolder(View itemView, int viewType) {
        return new LiveTabViewHolder(itemView, viewType);
    }

    @Override
    protected void setViewData(LiveTabViewHolder holder, NewsBean newsItem, int position) {
        holder.bindData(position, newsItem);
        // Applied after bindData, so the video tag is hidden on every row of this list whatever
        // the shared binding set.
        Utils.setVisibilityIfChanged(holder.videoTag, View.GONE);
        // The label is the first element of the pair returned by liveStatusLabel, and it serves
        // both as header text and as comparison key.
        String key = (String) NewsSinglePicViewHolder.liveStatusLabel(newsItem.live_status, holder.itemView.getContext()).first;
        if (position == 0) {
            Utils.setVisibilityIfChanged(holder.getView(R.id.line), View.GONE);
            Utils.setVisibilityIfChanged(holder.getView(R.id.tv_Sticky), View.VISIBLE);
            holder.setText(R.id.tv_Sticky, key);
            //第一次显示
            holder.itemView.setTag(R.id.FIRST_STICKY_VIEW, STICKY_TYPE_FIRST);
        } else {
            // The previous label comes from the data list, not from a view, so the result does not
            // depend on which rows are on screen. For example, labels A, A, B give FIRST, SAME,
            // CHANGED.
            String lastKey = (String) NewsSinglePicViewHolder.liveStatusLabel(getData().get(position - 1).live_status, holder.itemView.getContext()).first;
            if (!TextUtils.equals(key, lastKey)) {
                Utils.setVisibilityIfChanged(holder.getView(R.id.line), View.VISIBLE);
                Utils.setVisibilityIfChanged(holder.getView(R.id.tv_Sticky), View.VISIBLE);
                holder.setText(R.id.tv_Sticky, key);
                //变化 处理粘性头
                holder.itemView.setTag(R.id.FIRST_STICKY_VIEW, STICKY_TYPE_CHANGED);
            } else {
                Utils.setVisibilityIfChanged(holder.getView(R.id.line), View.GONE);
                Utils.setVisibilityIfChanged(holder.getView(R.id.tv_Sticky), View.GONE);
                //与上一项相同 隐藏粘性头
                holder.itemView.setTag(R.id.FIRST_STICKY_VIEW, STICKY_TYPE_SAME);
            }
        }
        holder.itemView.setContentDescription(key);
    }

    @Override
    public int getItemViewType(int position) {
        NewsBean newsBean = getData().get(position);
        // 直播类型
        if (newsBean.list_type == 107) {
            return LIVE_ITEM_LAYOUT;
        }
        return NewsBeanListAdapter.layoutIdOf(newsBean);

    }
}
