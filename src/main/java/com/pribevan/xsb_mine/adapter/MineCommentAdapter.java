/*
 * Extends the shared comment list so that comments with a remark use a compact association layout,
 * while the rest use the standard comment layout. The layout resource id itself serves as the view
 * type. Compact rows are bound through MineCommentViewHolder.bindCommentData instead of the
 * parent's binding.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentViewHolder;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

public class MineCommentAdapter extends NewsCommentAdapter {
    public static final int COMMENT_ITEM_LAYOUT = R.layout.xsb_mine_adapter_comment_item_3_4_0;
    public static final int ASSOCIATE_SIMPLE_LAYOUT = R.layout.xsb_mine_item_association_simple;
    private boolean isLinkEnabled;

    public MineCommentAdapter(boolean isLinkEnabled) {
        // Layout id 0 is passed here; getItemViewType supplies the real layout id for each row.
        super(0);
        this.isLinkEnabled = isLinkEnabled;
    }

    public MineCommentAdapter(int layoutId, boolean isLinkEnabled) {
        super(layoutId);
        this.isLinkEnabled = isLinkEnabled;
    }

    /**
     * 以布局id作为条目类型
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(getData().get(position).remark)) {
            //remark为空
            return COMMENT_ITEM_LAYOUT;
        } else {
            return ASSOCIATE_SIMPLE_LAYOUT;
        }
    }

    @Override
    protected NewsCommentViewHolder getViewHolder(View root, int viewType) {
        // Every holder is a MineCommentViewHolder that carries the link flag and the parent's
        // saySomethingListener.
        return new MineCommentViewHolder(root, viewType, isLinkEnabled).setActionListener(saySomethingListener);
    }

    @Override
    protected void setViewData(NewsCommentViewHolder holder, NewsCommentBean bean, int position) {
        // Standard rows, and any holder that is not a MineCommentViewHolder, fall back to the
        // parent binding, so the cast below only runs when it holds.
        if (holder.getItemViewType() != ASSOCIATE_SIMPLE_LAYOUT || !(holder instanceof MineCommentViewHolder)) {
            super.setViewData(holder, bean, position);
        } else {
            ((MineCommentViewHolder) holder).bindCommentData(position, bean);
        }
    }


}
