/*
 * Shows the bean's banner_list as a vertical list of rows, each with a MyTextSwitcher fed that
 * row's children. bindData turns the list to begin at startIndex through
 * NewsLooperVerticalMarqueeViewHolder.fromStartIndex and refreshes every row. The start index is
 * read at bindData and the click listener when each row is bound, so both should be set before
 * binding.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.widget.marqueeTextView.MyTextSwitcher;

import java.util.List;

/**
 * 纵向滚动 列表: one row per banner; each row switches through its children's titles
 * (MyTextSwitcher), and a click opens the child shown.
 */
public class NewsLooperVerticalMarqueeListViewHolder extends NewsBeanViewHolder {
    private final RecyclerView looperList;
    private final RowAdapter adapter = new RowAdapter();
    private OnItemClickListener itemClickListener;
    /**
     * -1 means no turn, since fromStartIndex returns the list unchanged for any index of 0 or
     * below.
     */
    private int startIndex = -1;

    NewsLooperVerticalMarqueeListViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        looperList = itemView.findViewById(R.id.mlLooperList);
        // Rows stack vertically, and nested scrolling is off so this list moves with the outer
        // list.
        looperList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        looperList.setNestedScrollingEnabled(false);
        looperList.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, NewsBean bean) {
        // rows is the same list when no turn applies, a new turned copy otherwise, and null when
        // banner_list is null, which gives zero rows.
        adapter.rows = NewsLooperVerticalMarqueeViewHolder.fromStartIndex(bean.banner_list, startIndex);
        // A whole refresh, because the rows list is swapped rather than edited.
        adapter.notifyDataSetChanged();
    }

    /**
     * Kept here rather than passed on at once, because each row hands it to its switcher when the
     * row is bound.
     */
    public NewsLooperVerticalMarqueeListViewHolder setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
        return this;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<NewsBean> rows;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_looper_vertical_marqee_list_item_layout, parent, false);
            // An empty anonymous holder; the only view a row needs is found again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyTextSwitcher switcher = holder.itemView.findViewById(R.id.myTextSwitcher);
            NewsBean row = rows.get(position);
            // Passes the row's position, not a child index, along with the listener.
            switcher.setOnItemClickListener(itemClickListener, position);
            // A row with null or empty children hides its switcher with GONE, so it takes no
            // space.
            if (row.children != null && !row.children.isEmpty()) {
                switcher.setVisibility(View.VISIBLE);
                switcher.setChildren(row.children);
            } else {
                switcher.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first bind or when banner_list is null.
            return rows == null ? 0 : rows.size();
        }
    }
}
