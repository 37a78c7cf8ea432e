package com.pribevan.xsb_news_common.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder of NewsBaseAdapter: keeps the item's ViewBinding, or null when the row was inflated from
 * the empty placeholder layout.
 */
open class NewsBaseViewHolder<VB : ViewBinding> : RecyclerView.ViewHolder {
    var mBinding: VB? = null

    constructor(binding: VB) : super(binding.root) {
        mBinding = binding
    }

    constructor(itemView: View) : super(itemView)
}
