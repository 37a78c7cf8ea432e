/*
 * Pages through recommend_list four at a time in a four-column grid, wrapping back to the first
 * page after the last. bindData stores the list and resets to page 0, the change button raises the
 * page, and showPage alone picks the slice handed to the adapter. Each cell opens its local_url,
 * or url when that is empty. The attention click puts the adapter's current items on the clicked
 * view as its tag before calling the listener, so the listener can read the local numbers shown.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsLocalnumberMoreItemBinding;
import com.pribevan.xsb_news_common.databinding.NewsItemRecommendLocalnumberBinding;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐本地号: the recommended local numbers (recommend_list), four at a time; "换一换" shows the
 * next four, and the attention button is handed to the list's OnAttentionClickListener with the
 * shown local numbers as its tag.
 */
public class NewsRecommendLocalNumberViewHolder extends NewsBeanViewHolder {
    /**
     * Both the page size and the grid's column count, so one page fills one row.
     */
    static final int PAGE = 4;
    private final NewsItemRecommendLocalnumberBinding binding;
    private final BaseRecyclerAdapter<NewsLocalNumberBean, BaseRecycleViewHolder> adapter;
    private NewsBeanListAdapter.OnAttentionClickListener attentionListener;
    /**
     * The whole recommend_list as received; null when the bean or its list is null.
     */
    private List<NewsLocalNumberBean> all;
    /**
     * Only ever raised by the change button; showPage takes it modulo the page count, so it is
     * never wrapped here.
     */
    private int page;

    NewsRecommendLocalNumberViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        binding = NewsItemRecommendLocalnumberBinding.bind(itemView);
        adapter = new BaseRecyclerAdapter<NewsLocalNumberBean, BaseRecycleViewHolder>(R.layout.news_item_news_localnumber_more_item) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, NewsLocalNumberBean bean, int position) {
                NewsItemNewsLocalnumberMoreItemBinding item = NewsItemNewsLocalnumberMoreItemBinding.bind(holder.itemView);
                item.tvName.setText(bean.name);
                GlideAppUtils.disPlay(item.imgHeader.getContext(), bean.background_url, item.imgHeader, R.mipmap.news_item_news_localnumber_img_default);
                // Set on every bind so a recycled cell opens the bean it now shows; with both urls
                // empty the click does nothing.
                holder.itemView.setOnClickListener(v -> {
                    String url = TextUtils.isEmpty(bean.local_url) ? bean.url : bean.local_url;
                    if (!TextUtils.isEmpty(url)) {
                        JumpUtils.activityJump(v.getContext(), url);
                    }
                });
            }
        };
        binding.rcvRecommend.setLayoutManager(new GridLayoutManager(itemView.getContext(), PAGE));
        binding.rcvRecommend.setAdapter(adapter);
        binding.rtvChange.setOnClickListener(v -> {
            page++;
            showPage();
        });
        binding.tvAttention.setOnClickListener(v -> {
            // The view is the only thing the listener receives, so the shown items travel as its
            // tag.
            v.setTag(adapter.getData());
            if (attentionListener != null) {
                attentionListener.onClick(v);
            }
        });
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        all = newsBean == null ? null : newsBean.recommend_list;
        page = 0;
        showPage();
    }

    private void showPage() {
        int size = all == null ? 0 : all.size();
        // The change button shows only when there is more than one page, that is more than four
        // entries.
        binding.rtvChange.setVisibility(size > PAGE ? View.VISIBLE : View.GONE);
        if (size == 0) {
            // An empty list still goes to the adapter, so cells from the previous bean are
            // cleared.
            adapter.setData(new ArrayList<>());
            return;
        }
        // Ceiling division: 10 entries give 3 pages.
        int pages = (size + PAGE - 1) / PAGE;
        // With 10 entries and page 4, 4 % 3 is 1, so start is 4 and entries 4 to 7 are shown; page
        // 2 gives start 8 and only entries 8 and 9.
        int start = (page % pages) * PAGE;
        // A copy of the slice, so the adapter holds no view into all.
        adapter.setData(new ArrayList<>(all.subList(start, Math.min(size, start + PAGE))));
    }

    public NewsRecommendLocalNumberViewHolder setAttentionListener(NewsBeanListAdapter.OnAttentionClickListener attentionListener) {
        this.attentionListener = attentionListener;
        return this;
    }
}
