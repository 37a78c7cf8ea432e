/*
 * Shows CircleListResponse items in a list, each in one data-bound row: onCreateViewHolder
 * inflates the row binding and bindView gives it the item.
 */
package com.melnefen.torvitix.djh.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.databinding.DjhCircleSquareGroupItemItemLayoutBinding

class CircleGroupItemAdapter :
    BaseVBindingAdapter<CircleListResponse, DjhCircleSquareGroupItemItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<
            CircleListResponse,
            DjhCircleSquareGroupItemItemLayoutBinding
            >,
        bean: CircleListResponse,
        binding: DjhCircleSquareGroupItemItemLayoutBinding,
        position: Int
    ) {
        binding.item = bean
        // Runs the binding expressions now rather than on the next frame, so a recycled row shows
        // its new item before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // Every row uses this one layout; false leaves attaching the view to RecyclerView.
        return BaseViewHolder(
            DjhCircleSquareGroupItemItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }
}
