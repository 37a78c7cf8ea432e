/*
 * Binds each circle group to a card and builds a nested two-column grid of its circles with a new
 * CircleItemAdapter on every bind. The outer bind sets the data-binding variable and registers
 * R.id.click as a child-click target on the holder. The inner list's item clicks look up the
 * tapped circle and open its detail screen by id. Refresh and load-more are turned off on the
 * nested list, so it shows the group's circle list as given.
 */
package com.melnefen.torvitix.djh.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone
import com.melnefen.torvitix.djh.databinding.DjhCircleSquareGroupItemItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhCircleSquareGroupItemLayoutBinding

/**
 * The circle square: one card per circle group with its circles in a grid. A tap on a circle
 * opens that circle; a tap on the card's header (R.id.click) is a child click for the list's
 * listener (the group's matrix screen).
 */
class CircleGroupAdapter : BaseVBindingAdapter<GanFriendCircleRespone, DjhCircleSquareGroupItemLayoutBinding>() {

    override fun bindView(
        holder: BaseVBindingHolder<GanFriendCircleRespone, DjhCircleSquareGroupItemLayoutBinding>,
        bean: GanFriendCircleRespone,
        binding: DjhCircleSquareGroupItemLayoutBinding,
        position: Int
    ) {
        binding.item = bean
        // executePendingBindings applies the new item at once rather than on the next frame, so
        // the reused card's views show this group before the list lays it out.
        binding.executePendingBindings()
        holder.addOnClickListener(R.id.click)
        // A new inner adapter and layout manager are created on each bind, so a reused card cannot
        // keep the previous group's circles; the cost is one allocation per bind.
        val circles = CircleItemAdapter()
        binding.list.layoutManager = GridLayoutManager(binding.list.context, 2)
        binding.list.setRefreshEnabled(false)
        binding.list.setLoadMoreEnabled(false)
        binding.list.adapter = circles
        // The listener uses this bind's adapter. A position with no data is ignored, and a circle
        // whose id is null opens with id 0.
        binding.list.setOnItemClickListener { v, i ->
            circles.getItemData(i)?.let { CircleDetailMainActivity.startCircleDetail(v.context, it.id ?: 0) }
        }
        // The data is set last, after the adapter is attached; a group whose circles are null
        // shows an empty grid.
        circles.setNewData(bean.circles ?: ArrayList())
    }

    /**
     * Every row inflates the same card layout, whatever the second argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        return BaseViewHolder(DjhCircleSquareGroupItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /** The circles of one group. */
    private class CircleItemAdapter : BaseVBindingAdapter<CircleListResponse, DjhCircleSquareGroupItemItemLayoutBinding>() {
        override fun bindView(
            holder: BaseVBindingHolder<CircleListResponse, DjhCircleSquareGroupItemItemLayoutBinding>,
            bean: CircleListResponse,
            binding: DjhCircleSquareGroupItemItemLayoutBinding,
            position: Int
        ) {
            binding.item = bean
            binding.executePendingBindings()
        }

        /**
         * Each circle cell uses the same layout and is filled only through its item variable.
         */
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(DjhCircleSquareGroupItemItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
