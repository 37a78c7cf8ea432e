/*
 * Renders a broadcast schedule in which one row, tracked by playPosition, is marked as playing.
 * That row gets a visible play indicator, a 1dp stroke and a dark bold title, while every other
 * row gets none of these. left and next move the mark by one within bounds and refresh both
 * affected rows. Their Boolean result tells the caller whether to switch programs. Tapping an
 * unmarked row moves the mark there and forwards the tap to onItemClickListener.
 */
package com.lorvivan.tvlive.adapter

import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.lorvivan.tvlive.bean.LiveDetailBean
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.LayoutItemBroadcastLiveBinding

class BroadcastLiveAdapter: BaseRecyclerAdapter<LiveDetailBean, BaseRecycleViewHolder>(R.layout.layout_item_broadcast_live) {
    /**
     * Starts at 0, so the first row shows as playing before any move.
     */
    var playPosition = 0

    // 返回值表示是否播放上一档
    fun left():Boolean{
        // Example: at 0 nothing changes and false is returned. At 3 it becomes 2, and rows 2 and 3
        // are redrawn.
        if (playPosition>=1){
            playPosition--
            notifyItemChanged(playPosition)
            notifyItemChanged(playPosition+1)
            return true
        }
        return false
    }
    // 返回值表示是否播放下一档
    fun next():Boolean{
        // Example: with 5 items, position 4 returns false. Position 2 becomes 3, and rows 3 and 2
        // are redrawn.
        if (playPosition < itemCount-1){
            playPosition++
            notifyItemChanged(playPosition)
            notifyItemChanged(playPosition-1)
            return true
        }
        return false
    }

    override fun setViewData(holder: BaseRecycleViewHolder?, data: LiveDetailBean?, position: Int) {
        holder?.itemView?.let { itemView -> DataBindingUtil.bind<LayoutItemBroadcastLiveBinding>(itemView) }?.let {
            it.bean = data
            // isPlay and position are captured by the click listener at bind time. That is why
            // both changed rows are notified to rebind.
            val isPlay = (playPosition == position)

            it.playState.visibility = if (isPlay)View.VISIBLE else View.GONE

            // Holders are reused, so each style property is set in both branches; a stroke of 0
            // removes the border from non-playing rows.
            it.rootView.helper.setStrokeWidth(if (isPlay)it.title.context.resources.getDimensionPixelSize(R.dimen.DIMEN_1DP)else 0)
            it.title.setTextColor(ContextCompat.getColor(it.title.context, if (isPlay)R.color._333333 else  R.color.color_4A5362_60))
            it.title.typeface = Typeface.create(it.title.typeface, if(isPlay) Typeface.BOLD else Typeface.NORMAL)

            it.root.setOnClickListener {
                if (!isPlay){
                    // The old and new rows are both notified so each rebinds against the updated
                    // playPosition. A tap on the already-playing row does nothing.
                    notifyItemChanged(playPosition)
                    playPosition = position
                    notifyItemChanged(position)
                    // the clicked view is the binding's root
                    onItemClickListener?.onItemClick(it,data,position)
                }
            }
        }
    }
}
