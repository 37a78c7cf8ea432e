/*
 * Shows ColunmNewsListBean entries as data-bound rows and gives each row both its item and its
 * list position.
 */
package com.melnefen.torvitix.djh.adapter.dajianghao

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DajianghaoItemRecommentLayoutBinding

class OrigianListAdapter : BaseVBindingAdapter<ColunmNewsListBean,DajianghaoItemRecommentLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<ColunmNewsListBean,DajianghaoItemRecommentLayoutBinding>,
        bean: ColunmNewsListBean,
        binding: DajianghaoItemRecommentLayoutBinding,
        position: Int
    ) {
        binding.item = bean
        // num is the position at bind time: 0 for the first row, 1 for the second, and so on.
        binding.num = position
        // Applies item and num together now, before the row is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // All rows share this layout; false leaves attaching to RecyclerView.
        return  BaseViewHolder(
            DajianghaoItemRecommentLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
