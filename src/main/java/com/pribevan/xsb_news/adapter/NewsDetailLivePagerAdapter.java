/*
 * Feeds a carousel of template items; each page shows the item's image and opens its url through
 * JumpUtils when tapped.
 */
package com.pribevan.xsb_news.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.response.NewsDetailLiveResponseTemplateItem;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

/**
 * 描述 :轮播
 */
public class NewsDetailLivePagerAdapter extends BasePagerAdapter<NewsDetailLiveResponseTemplateItem> {

    public NewsDetailLivePagerAdapter(List<NewsDetailLiveResponseTemplateItem> datas, int itemResId) {
        super(datas, itemResId);
    }

    @Override
    protected void initViewData(View itemView, final NewsDetailLiveResponseTemplateItem item, int position) {
        ImageView civ=itemView.findViewById(R.id.civ_item);
        GlideAppUtils.disPlay(itemView.getContext(), item.image,civ);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.activityJump(itemView.getContext(),item.url);
            }
        });
    }

    @Override
    public int getCount() {
        // Empty data gives no pages and a single item gives one page. Two or more items report
        // 1,000,000 pages, so the count stops matching the data size; three items, for example,
        // still report 1,000,000.
        int size = data != null ? data.size() : 0;
        return size == 0 ? 0 : (size == 1 ? 1 : 1000000);
    }
}
