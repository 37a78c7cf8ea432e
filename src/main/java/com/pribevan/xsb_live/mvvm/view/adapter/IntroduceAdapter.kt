/*
 * Fills recommendation list cells by binding each item view to its generated binding class and
 * handing the item to the layout as dataItem.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint

import androidx.databinding.DataBindingUtil

import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.FragmentIntroduceItemBinding
import com.pribevan.xsb_live.mvvm.model.bean.RecommendationBean

class IntroduceAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.fragment_introduce_item
) : BaseRecyclerAdapter<RecommendationBean, BaseRecycleViewHolder>(layoutId) {

    @SuppressLint("CheckResult")
    override fun setViewData(
        holder: BaseRecycleViewHolder, item: RecommendationBean?, position: Int
    ) {
        // If no binding can be made, the cell is left unchanged; a null item is still assigned, so
        // the layout sees null.
        val bind = DataBindingUtil.bind<FragmentIntroduceItemBinding>(holder.itemView) ?: return
        bind.dataItem = item
    }
}
