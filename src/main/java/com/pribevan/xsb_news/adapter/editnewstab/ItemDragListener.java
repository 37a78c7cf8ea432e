/*
 * Receives drag results from ItemDragHelperCallback: a move between two positions to apply, and
 * the release of a dragged holder.
 */
package com.pribevan.xsb_news.adapter.editnewstab;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {
    /**
     * 移动时与数据交互
     * @return true 为移动成功
     */
    boolean onItemMove(int fromPosition, int toPosition);
    /**
     * Called after a dragged holder is released and its view reset.
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
