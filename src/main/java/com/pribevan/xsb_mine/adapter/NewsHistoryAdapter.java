/*
 * Shows browsing history as groups, each with a title text and a nested RecyclerView of its news
 * items. The nested list gets one NewsBeanListAdapter per row view, which later binds reuse.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.NewsGroup;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * 浏览历史适配器
 */
public class NewsHistoryAdapter extends BaseRecyclerAdapter<NewsGroup, BaseRecycleViewHolder> {

    NewsBeanListAdapter newsAdapter;

    public NewsHistoryAdapter() {
        super(R.layout.news_item_history);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holderBase, NewsGroup recommendViewBean, int position) {
        holderBase.setText(R.id.group_time_txt_id, recommendViewBean.getTitle());
        RecyclerView rcv = (RecyclerView) holderBase.getView(R.id.rcv_recommend);
        rcv.setItemViewCacheSize(5);
        rcv.setHasFixedSize(true); //用于确保RecyclerView大小的设置不受adapter内容的影响
        rcv.setNestedScrollingEnabled(false); //禁止嵌套滑动
        // A recycled row already has an adapter, so each bind only swaps its data instead of
        // building a new adapter.
        if (rcv.getAdapter() == null) {
            rcv.setAdapter(new NewsBeanListAdapter(holderBase.itemView.getContext()));
        }
        NewsBeanListAdapter adapter = (NewsBeanListAdapter) rcv.getAdapter();
        adapter.setData(recommendViewBean.getNewsList());
        // The listener is set again on each bind. It casts the clicked object to NewsBean and
        // opens it through NewsUtil.newsJump.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object o, int position) {
                NewsBean newsBean = (NewsBean) o;
                NewsUtil.newsJump(newsBean, v.getContext());
            }
        });
    }

}
