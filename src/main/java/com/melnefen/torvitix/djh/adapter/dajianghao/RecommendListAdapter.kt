/*
 * Shows ColunmNewsListBean entries as rows of the DajianghaoRecommendMainItemLayoutBinding layout,
 * binding only the item itself, with no position or listeners.
 */
package com.melnefen.torvitix.djh.adapter.dajianghao

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DajianghaoRecommendMainItemLayoutBinding

class RecommendListAdapter :
    BaseVBindingAdapter<ColunmNewsListBean, DajianghaoRecommendMainItemLayoutBinding>() {

    override fun bindView(
        holder: BaseVBindingHolder<ColunmNewsListBean, DajianghaoRecommendMainItemLayoutBinding>,
        bean: ColunmNewsListBean,
        binding: DajianghaoRecommendMainItemLayoutBinding,
        position: Int
    ) {
        binding.item = bean
        // Forces the item's binding expressions to run now instead of on the next frame, which
        // keeps recycled rows from briefly showing stale content.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // The Int argument is not read, so one layout serves every row.
        return BaseViewHolder(
            DajianghaoRecommendMainItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
