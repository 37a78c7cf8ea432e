/*
 * Feeds a comment list where each NewsCommentBean becomes either an ordinary comment row or, when
 * isRecommend is set, a row holding a nested list of recommended news. The view type for a
 * position is a layout resource id chosen from the bean. getViewHolder hands that id to each new
 * NewsCommentViewHolder together with the flags and listeners stored on the adapter. The recommend
 * row lazily creates one NewsBeanListAdapter, reused across binds, whose item clicks are forwarded
 * to this adapter's own click listener.
 */
package com.pribevan.xsb_news_common.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

/**
 * 评论列表
 */
public class NewsCommentAdapter extends BaseRecyclerAdapter<NewsCommentBean, NewsCommentViewHolder> {
    /**
     * Passed to each new holder through setHideZan.
     */
    boolean sayEnabled;
    private boolean showAvatar = false;
    protected NewsCommentHeaderViewHolder.OnSaySomethingClickListener saySomethingListener;
    NewsBeanListAdapter recommendAdapter;
    int itemLayoutId;
    NewsCommentViewHolder.OnPlayListener playListener;

    /**
     * 0 goes to the base in place of a layout id. The layout for ordinary rows is kept in
     * itemLayoutId and surfaces as the view type.
     */
    public NewsCommentAdapter(int itemLayoutId) {
        super(0);
        this.itemLayoutId = itemLayoutId;
    }

    public String headerText;
    public String footerText;
    public View headerView;
    public View footerView;

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (getData().get(position).isRecommend) {
            viewType = R.layout.news_item_news_recommend;
        } else {
            viewType = itemLayoutId;
        }
        return viewType;
    }

    @Override
    protected NewsCommentViewHolder getViewHolder(View create, int viewType) {
        // Flags and listeners are copied into a holder only here, at creation. setSayEnabled,
        // setShowAvatar, setSaySomethingListener and setPlayListener therefore reach only holders
        // built after they are called.
        NewsCommentViewHolder holder = new NewsCommentViewHolder(create, viewType).setActionListener(saySomethingListener)
                .setHideZan(sayEnabled)
                .setShowReply(showAvatar);
        holder.setPlayListener(playListener);
        // The back-reference is set again in setViewData, so a holder points at the adapter that
        // bound it last.
        holder.commentAdapter = this;
        return holder;
    }

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public NewsCommentAdapter setSaySomethingListener(NewsCommentHeaderViewHolder.OnSaySomethingClickListener listener) {
        this.saySomethingListener = listener;
        return this;
    }


    public void setSayEnabled(boolean sayEnabled) {
        this.sayEnabled = sayEnabled;
    }

    public void setPlayListener(NewsCommentViewHolder.OnPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    protected void setViewData(NewsCommentViewHolder holder, NewsCommentBean commentBean, int position) {
        holder.commentAdapter = this;
        // 其中一条是 推荐新闻
        if (holder.getItemViewType() == R.layout.news_item_news_recommend) {
            NestedRecyclerView rcv_recommend = holder.getView(R.id.rcv_recommend);
            // The nested list is configured on every bind of the recommend row. Nested scrolling
            // is off so the outer list handles scrolling.
            rcv_recommend.setItemViewCacheSize(5);
            rcv_recommend.setHasFixedSize(true);
            rcv_recommend.setNestedScrollingEnabled(false);
            // The nested adapter is built once; its data is set again on every bind of the
            // recommend row.
            if (recommendAdapter == null) {
                recommendAdapter = new NewsBeanListAdapter(holder.itemView.getContext());
                // saySomethingListener is captured here once; a listener set later does not reach
                // the nested adapter.
                recommendAdapter.setSaySomethingListener(saySomethingListener)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object data, int itemPosition) {
                                // The outer onItemClickListener is read at click time, so
                                // replacing it later still takes effect.
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(view, data, itemPosition);
                                }
                            }
                        });
            }
            recommendAdapter.setData(commentBean.newsBeanList);
            // Reattaching is skipped when the adapter is already in place, so a rebind only
            // refreshes the data.
            if (rcv_recommend.getAdapter() != recommendAdapter) {
                rcv_recommend.setAdapter(recommendAdapter);
            }
        } else {
            holder.bindData(position, commentBean);
        }
    }

}
