/*
 * Translates ItemTouchHelper drag events into ItemDragListener calls. Grid layouts allow drags in
 * four directions and other layouts only vertically, and swiping is off. Drags are never started
 * by the helper itself, since long-press dragging is disabled. A move is passed on only between
 * holders of the same view type, and the listener's answer tells the helper whether it happened.
 */
package com.pribevan.xsb_news.adapter.editnewstab;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    private ItemDragListener listener;

    ItemDragHelperCallback(ItemDragListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 选中holder被释放时调用的方法
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Forwards the release after the default view cleanup.
        listener.onItemClear(viewHolder);
    }

    /**
     * 设置拖动模式 上下左右
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid and staggered grid managers allow horizontal and vertical drags; any other manager
        // gets up and down only.
        int dragFlags = ((layoutManager instanceof GridLayoutManager) || (layoutManager instanceof StaggeredGridLayoutManager)) ?
                ItemTouchHelper.START | ItemTouchHelper.UP | ItemTouchHelper.END | ItemTouchHelper.DOWN
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags disable swiping in every direction.
        int swidgFlags = 0;
        return makeMovementFlags(dragFlags, swidgFlags);
    }

    /**
     * holder 如果需要手动拖动，则返回false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, a drag begins only through an explicit startDrag call.
        return false;
    }

    /**
     * itemHolder 是否支持左右滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * @param viewHolder   移动的holder
     * @param target       要替换位置的holder
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Comparing view types keeps a tab from being dropped onto a header or onto a tab of the
        // other section.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Passes adapter positions. Returning true tells the helper the item has moved.
        return listener.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
