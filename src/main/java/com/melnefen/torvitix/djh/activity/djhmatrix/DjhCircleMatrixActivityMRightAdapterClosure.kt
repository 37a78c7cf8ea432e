/*
 * Shows CircleListResponse beans as rows of the right-hand matrix list. Each bind sets the bean on
 * the row binding and registers the addcircle view's id with the holder for click handling.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixRightItemLayoutBinding

class DjhCircleMatrixActivityMRightAdapterClosure internal constructor() : BaseVBindingAdapter<CircleListResponse, DjhCircleMatrixRightItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<CircleListResponse,  DjhCircleMatrixRightItemLayoutBinding>,
        bean: CircleListResponse, binding:  DjhCircleMatrixRightItemLayoutBinding, position: Int
    ) {
        // This runs on every bind, including when a holder is reused for another position.
        holder.addOnClickListener(binding.addcircle.id)
        binding.item = bean
        // Forces the binding to update now, so the row shows this bean before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    )=BaseViewHolder(DjhCircleMatrixRightItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
}
