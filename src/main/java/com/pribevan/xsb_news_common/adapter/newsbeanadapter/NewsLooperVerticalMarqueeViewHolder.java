package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向滚动: the banner list's titles move up two rows at a time (MarqueeLayout); a click opens
 * the item through the list's item click listener.
 */
public class NewsLooperVerticalMarqueeViewHolder extends NewsBeanViewHolder {
    private final MarqueeLayout looperLayout;
    private int startIndex = -1;

    NewsLooperVerticalMarqueeViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        looperLayout = itemView.findViewById(R.id.ml_looper);
    }

    @Override
    public void bindData(int position, NewsBean bean) {
        looperLayout.setPosition(position);
        looperLayout.setList(fromStartIndex(bean.banner_list, startIndex));
    }

    /**
     * The list turned so that it begins at the start index (when that index is in it).
     */
    static List<NewsBean> fromStartIndex(List<NewsBean> list, int startIndex) {
        if (list == null || startIndex <= 0 || startIndex >= list.size()) {
            return list;
        }
        List<NewsBean> turned = new ArrayList<>(list.subList(startIndex, list.size()));
        turned.addAll(list.subList(0, startIndex));
        return turned;
    }

    public NewsLooperVerticalMarqueeViewHolder setItemClickListener(OnItemClickListener l) {
        looperLayout.setOnItemClickListener(l);
        return this;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public void setHeaderBannerMode(int showMode) {
        looperLayout.setShowMode(showMode);
    }
}
