/*
 * Drives drag-to-reorder for a list of UploadImageBean items. Drags go in four directions, swiping
 * is off and long-press drag is off, so a drag starts only through ItemTouchHelper.startDrag.
 * onMove reorders pictureBeans in place and reports the move to the adapter, and clearView
 * refreshes the whole adapter once the item is dropped. pictureBeans has to be the list the
 * adapter shows, and the row whose index equals its size can be neither dragged nor used as a drop
 * target.
 */
package com.tormenix.xsb_richEditText.helper

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditText.models.UploadImageBean
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.LogUtils

import java.util.Collections

class MyItemTouchHelperCallBack(
    val adapter: BaseRecyclerAdapter<UploadImageBean, BaseRecycleViewHolder>?
) : ItemTouchHelper.Callback() {

    /**
     * List that onMove reorders in place; its size gives the one index that is excluded from
     * moves. While it is null, each size check uses 0.
     */
    var pictureBeans: List<UploadImageBean>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Full refresh after the drop so every row rebinds at its new position.
        adapter?.notifyDataSetChanged()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag flags for four directions and 0 swipe flags, so onSwiped is never reached.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.absoluteAdapterPosition
        LogUtils.m("----------onMove--------fromPosition----->$fromPosition-->${pictureBeans?.size ?: 0}")
        // The index equal to the list size is the row after the last image; returning false
        // refuses the move.
        if (fromPosition == pictureBeans?.size ?: 0) {
            return false
        }
        val toPosition = target.absoluteAdapterPosition
        LogUtils.m("-----------onMove----toPosition-------->$toPosition-->${pictureBeans?.size ?: 0}")
        if (toPosition == pictureBeans?.size ?: 0) {
            return false
        }
        // Stops the parent from taking over the touch stream while the drag goes on.
        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        // Adjacent swaps shift the items in between by one and land the dragged item at
        // toPosition; from 1 to 3 swaps (1,2) then (2,3), turning [a,b,c,d] into [a,c,d,b].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(pictureBeans, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(pictureBeans, i, i - 1)
            }
        }
        adapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * 当RecyclerView Item选中状态变化的时候
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // With no holder, as on release, position is 0, but the view is then null, so nothing
        // changes.
        var position = viewHolder?.absoluteAdapterPosition ?: 0
        if (position < pictureBeans?.size ?: 0) {
            val view: View? = viewHolder?.itemView
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) { //拖拽
                // Shakes the picked-up item with a 5-pixel diagonal offset repeated over 3 cycles
                // in 120 ms.
                val animation = TranslateAnimation(
                    0f,
                    5f,
                    0f,
                    5f
                )
                val interpolator = CycleInterpolator(3f)
                animation.interpolator = interpolator
                animation.duration = 120
                view?.animation = animation
            } else { //闲置
                view?.animation = null
                view?.clearAnimation()
            }
        }
    }
}
