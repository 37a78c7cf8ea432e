/*
 * Adapter that shows DjhGroupType items, inflating each row as a
 * DjhCircleMatrixLeftItemLayoutBinding and binding the item to its group variable.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.DjhGroupType
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixLeftItemLayoutBinding

class DjhMatrixActivityMLeftAdapterClosure : BaseVBindingAdapter<DjhGroupType, DjhCircleMatrixLeftItemLayoutBinding>() {

    override fun bindView(
        holder: BaseVBindingHolder<DjhGroupType, DjhCircleMatrixLeftItemLayoutBinding>,
        bean: DjhGroupType,
        binding: DjhCircleMatrixLeftItemLayoutBinding,
        position: Int
    ) {
        binding.group = bean
        // Runs the binding now, so a reused row shows the new group at once instead of on the next
        // frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        // Passes the parent for layout params, but false keeps the row unattached so the list can
        // add it.
        return BaseViewHolder(DjhCircleMatrixLeftItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
