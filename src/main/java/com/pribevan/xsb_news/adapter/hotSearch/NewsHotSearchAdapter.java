/*
 * Lays out a search list with two optional sections, history then hot, each a header row followed
 * by its items, and binds each bean into a NewsHotSearchViewHolder. Header view types are layout
 * ids that are inflated directly, while both item types share one item layout. Taps on items reach
 * clearHistoryListener through tags set in bindSearchItem.
 */
package com.pribevan.xsb_news.adapter.hotSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsHotSearchBean;

import java.util.List;

public class NewsHotSearchAdapter extends BaseRecyclerAdapter<NewsHotSearchBean, BaseRecycleViewHolder> {
    public static final int LAYOUT_HOT_SEARCH_HEADER = R.layout.news_item_hot_search_header;
    /**
     * Item view types share the int space with the header layout ids returned by getItemViewType,
     * so these values must not equal any layout id.
     */
    public static final int TYPE_HISTORY_ITEM = 1000;
    public static final int TYPE_HOT_ITEM = 100;
    public static final int LAYOUT_HISTORY_SEARCH_HEADER = R.layout.news_item_history_search_header;

    private List<NewsHotSearchBean> hotBeans;//热点
    private List<NewsHotSearchBean> historyBeans;//历史
    /**
     * Shown as the text of a row's clear view on every bind, and empty until setKeyword is called.
     */
    String keyword = "";
    private NewsHotSearchViewHolder.OnClearHistoryListener clearHistoryListener;

    public NewsHotSearchAdapter() {
    }

    // 分组条数：有数据时加一行头部
    private int getSectionItemCount(List beanList) {
        // A null or empty list counts as no section at all, so no lone header is shown; e.g. 3
        // beans give 4 rows.
        int size = Utils.sizeOf(beanList);
        return size == 0 ? 0 : 1 + size;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getItemCount() {
        // E.g. 2 history and 3 hot beans give 3 + 4 = 7 rows.
        return getSectionItemCount(historyBeans) + getSectionItemCount(hotBeans);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 history beans, position 0 gets LAYOUT_HOT_SEARCH_HEADER, 1 and 2 are history
        // items, 3 gets LAYOUT_HISTORY_SEARCH_HEADER and 4 to 6 are hot items; without history,
        // LAYOUT_HISTORY_SEARCH_HEADER sits at 0 and heads the hot items.
        if (!Utils.isEmpty(historyBeans)) {// 有历史
            if (position == 0) {
                return LAYOUT_HOT_SEARCH_HEADER;
            } else if (position < getSectionItemCount(historyBeans)) {
                return TYPE_HISTORY_ITEM;
            } else if (position == getSectionItemCount(historyBeans)) {
                return LAYOUT_HISTORY_SEARCH_HEADER;
            } else {
                return TYPE_HOT_ITEM;
            }
        } else {//无历史
            if (position == 0) {
                return LAYOUT_HISTORY_SEARCH_HEADER;
            } else {
                return TYPE_HOT_ITEM;
            }
        }
    }

    public List<NewsHotSearchBean> getHotBeans() {
        return hotBeans;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHotBeans(List<NewsHotSearchBean> hotBeans) {
        // Only stores the reference and makes no notify call, so the caller refreshes the list.
        this.hotBeans = hotBeans;
    }

    public NewsHotSearchAdapter setHistoryBeans(List<NewsHotSearchBean> historyBeans) {
        this.historyBeans = historyBeans;
        return this;
    }

    public NewsHotSearchAdapter setClearHistoryListener(NewsHotSearchViewHolder.OnClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
        return this;
    }

    public void bindSearchItem(NewsHotSearchViewHolder viewHolder, NewsHotSearchBean bean, int viewType) {
        if (bean == null) {
            return;
        }
        if (viewHolder.tabView != null) {
            viewHolder.tabView.setText(bean.content);
            viewHolder.tabView.setTag(bean);
            // The view type stored under this key is what the holder's tab click listener later
            // passes as the position argument.
            viewHolder.tabView.setTag(R.id.tag_news_topicGroup_adapter, viewType);
        }

    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsHotSearchBean data, int position) {

    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int pos) {
        NewsHotSearchViewHolder viewHolder = (NewsHotSearchViewHolder) holder;
        int viewType = viewHolder.getItemViewType();
        NewsHotSearchBean bean = null;
        if (viewType == TYPE_HISTORY_ITEM) {//历史
            bean = historyBeans.get(pos - 1);
        } else if (viewType == TYPE_HOT_ITEM) {//热点
            // Skips the whole history section and the hot header; e.g. with 2 history beans,
            // position 4 maps to hot index 4 - 3 - 1 = 0.
            bean = hotBeans.get(pos - getSectionItemCount(historyBeans) - 1);
        }
        bindSearchItem(viewHolder, bean, viewType);
        if (null != viewHolder.clearView) {
            viewHolder.clearView.setText(keyword);
            // Replaces the listener set in onCreateViewHolder and reads clearHistoryListener at
            // click time, so a listener set after the holder was created is still called.
            viewHolder.clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearHistoryListener!=null)
                    clearHistoryListener.onClearHistory(true, null, viewHolder.clearView, 0);
                }
            });
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int resId) {
        // The two item types are not layouts, so both map to the shared item layout; any other
        // value is already a header layout id.
        if (resId == TYPE_HISTORY_ITEM || resId == TYPE_HOT_ITEM) {
            resId = R.layout.news_item_search_hot;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        NewsHotSearchViewHolder viewHolder = new NewsHotSearchViewHolder(view, resId);
        // Uses the listener present at creation, so holders built before setClearHistoryListener
        // get no tab click handling.
        viewHolder.bindClickListeners(clearHistoryListener);
        return viewHolder;
    }

}
