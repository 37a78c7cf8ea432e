/*
 * Shows the 问政 tab's videos as a horizontal row, one WzVideoHolder for each item.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.WzVideoListItemLayoutBinding
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

/**
 * The 问政 tab's horizontal video row.
 */
class VideoListAdapter : BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>>() {
    /**
     * Every view type gets the same holder over a newly inflated item layout. attachToRoot is
     * false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<ColunmNewsListBean> {
        return WzVideoHolder(WzVideoListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
