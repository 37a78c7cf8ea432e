/*
 * Fills a fixed row of four cell bindings from the bean's channel_children, hiding cells past the
 * list's end and dividers past the shown cells. Each cell opens its local_url, or its url when
 * local_url is empty, and does nothing when both are empty. The more button opens the local number
 * list with an empty bundle. The cell and divider arrays are built once in the constructor and
 * reused on every bind.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsLocalnumberMoreBinding;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsLocalnumberMoreItemBinding;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * 本地号信息: up to four local numbers (the bean's channel_children) side by side, each opening
 * its own page, and "更多" opening the list of all local numbers.
 */
public class NewsLocalNumberMoreViewHolder extends NewsBeanViewHolder {
    private final NewsItemNewsLocalnumberMoreBinding binding;
    /**
     * Index i of channel_children fills items[i]; its length of four caps how many entries are
     * shown.
     */
    private final NewsItemNewsLocalnumberMoreItemBinding[] items;
    /**
     * dividers[i] shows only when cell i + 1 is also shown.
     */
    private final View[] dividers;

    NewsLocalNumberMoreViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        binding = NewsItemNewsLocalnumberMoreBinding.bind(itemView);
        items = new NewsItemNewsLocalnumberMoreItemBinding[]{binding.item1, binding.item2, binding.item3, binding.item4};
        dividers = new View[]{binding.view1, binding.view2, binding.view3};
        binding.llMore.setOnClickListener(v -> JumpUtils.activityJump(v.getContext(), R.string.NewsLocalNumberListActivity, new Bundle()));
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        // A null bean or list counts as empty, so every cell turns invisible; a list longer than
        // four is cut to its first four.
        List<NewsLocalNumberBean> list = newsBean == null ? null : newsBean.channel_children;
        int size = list == null ? 0 : Math.min(list.size(), items.length);
        for (int i = 0; i < items.length; i++) {
            NewsItemNewsLocalnumberMoreItemBinding item = items[i];
            if (i >= size) {
                // INVISIBLE rather than GONE keeps each hidden cell's space, so the shown cells
                // keep their places.
                NewsCommonUtils.setVisibility(item.getRoot(), View.INVISIBLE);
                continue;
            }
            NewsLocalNumberBean bean = list.get(i);
            NewsCommonUtils.setVisibility(item.getRoot(), View.VISIBLE);
            item.tvName.setText(bean.name);
            GlideAppUtils.disPlay(item.imgHeader.getContext(), bean.background_url, item.imgHeader, R.mipmap.news_item_news_localnumber_img_default);
            // Set on every bind so a recycled cell opens the bean it now shows.
            item.getRoot().setOnClickListener(v -> {
                String url = TextUtils.isEmpty(bean.local_url) ? bean.url : bean.local_url;
                if (!TextUtils.isEmpty(url)) {
                    JumpUtils.activityJump(v.getContext(), url);
                }
            });
        }
        for (int i = 0; i < dividers.length; i++) {
            // With three entries size is 3: dividers 0 and 1 show and divider 2 is gone; with one
            // entry or none, all dividers are gone.
            NewsCommonUtils.setVisibility(dividers[i], i + 1 < size ? View.VISIBLE : View.GONE);
        }
    }
}
