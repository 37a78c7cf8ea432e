/*
 * Lists TV channels and marks the row at currentPosition as playing. Each bind sets the bean,
 * loads pic through GlideAppUtils and shows the play indicator only on the current row. Tapping
 * another row moves the mark, refreshes the old and new rows and forwards the tap to
 * onItemClickListener. Tapping the current row is ignored.
 */
package com.lorvivan.tvlive.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.lorvivan.tvlive.bean.LiveDetailBean
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.LayoutItemWatchTvLiveBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class TvLiveAdapter : BaseRecyclerAdapter<LiveDetailBean, BaseRecycleViewHolder>(R.layout.layout_item_watch_tv_live) {
    /**
     * Assigning this directly does not redraw any rows, so the caller must notify the adapter. It
     * starts at 0, so the first row is marked initially.
     */
    var currentPosition: Int = 0
    override fun setViewData(holder: BaseRecycleViewHolder?, data: LiveDetailBean?, position: Int) {
        holder?.itemView?.let { itemView -> DataBindingUtil.bind<LayoutItemWatchTvLiveBinding>(itemView) }?.let {
            it.bean = data
            GlideAppUtils.disPlay(it.thumb.context, data?.pic,it.thumb)
            it.playState.visibility = if (currentPosition == position)View.VISIBLE else View.GONE
            it.root.setOnClickListener {
                // Example: current 1, tap row 4. Row 1 and row 4 are both redrawn, and the
                // listener receives position 4.
                if (currentPosition != position) {
                    notifyItemChanged(currentPosition)
                    currentPosition = position
                    notifyItemChanged(position)
                    // the clicked view is the binding's root
                    onItemClickListener?.onItemClick(it,data,position)
                }

            }
        }
    }
}
