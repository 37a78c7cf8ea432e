/*
 * Shows GanFriendCircleRespone beans as rows of the left-hand matrix list. onCreateViewHolder
 * inflates one row binding per holder, and bindView hands each bean to that binding.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixLeftItemLayoutBinding

class DjhCircleMatrixActivityMLeftAdapterClosure internal constructor() : BaseVBindingAdapter<GanFriendCircleRespone, DjhCircleMatrixLeftItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<GanFriendCircleRespone, DjhCircleMatrixLeftItemLayoutBinding>,
        bean: GanFriendCircleRespone, binding: DjhCircleMatrixLeftItemLayoutBinding,position: Int
    ) {
        binding.apply {
            item = bean
            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show the previous bean.
            executePendingBindings()
        }
    }

    /**
     * The row is inflated with attachToRoot false, so parent only supplies layout parameters and
     * the view is not attached to it here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    )=BaseViewHolder(DjhCircleMatrixLeftItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
}
