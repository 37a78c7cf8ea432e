/*
 * Sets up a two-column staggered "waterfall" grid of ColunmNewsListBean items. Each row binds its
 * bean through data binding and registers click ids for the avatar and name views. initObserve and
 * initRequestData are empty and the load-more listener does nothing, so the fragment never fills
 * the adapter itself. Items appear only if something else adds data to mAdapter.
 */
package com.melnefen.torvitix.djh.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhGanFriendCircleFragmentBinding
import com.melnefen.torvitix.djh.databinding.DjhWaterfallListItemLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel

class DjhWaterfallItemFragment : BaseFrameFragment<DjhGanFriendCircleFragmentBinding, ChannelItemModel>() {


    val mAdapter: BaseVBindingAdapter<ColunmNewsListBean, DjhWaterfallListItemLayoutBinding> = object : BaseVBindingAdapter<ColunmNewsListBean, DjhWaterfallListItemLayoutBinding>() {


        override fun bindView(
            holder: BaseVBindingHolder<ColunmNewsListBean, DjhWaterfallListItemLayoutBinding>,
            bean: ColunmNewsListBean,
            binding: DjhWaterfallListItemLayoutBinding,
            position: Int,
        ) {
            holder.apply {
                // The child click ids are registered again on every bind, so recycled holders keep
                // them.
                addOnClickListener(R.id.uface)
                addOnClickListener(R.id.uname)
            }
            binding.item = bean
            binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(DjhWaterfallListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {

    }

    override fun createVB(layoutInflater: LayoutInflater?): DjhGanFriendCircleFragmentBinding {
        return DjhGanFriendCircleFragmentBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun DjhGanFriendCircleFragmentBinding.initView() {

        recyclerView.apply {
            // The empty listener means reaching the end of the list loads nothing.
            setOnLoadMoreListener { }
            adapter = mAdapter
            // Two columns, laid out vertically, with each item keeping its own height.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // With GAP_HANDLING_NONE, the layout manager does not move items between columns
                // to fill gaps left by uneven heights.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        }
    }


}
