/*
 * Lists topics found in a user search, binding each LiteSubjectSearchBean into a data-binding row.
 * The add button click is registered with the holder, and each bound bean is marked as a joined
 * topic before its bindings are applied.
 */
package com.melnefen.torvitix.djh.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean
import com.melnefen.torvitix.djh.databinding.SearchListoftopicListItemLayoutBinding

/**
 * 用户话题 搜索
 */
class UserListTopicsAdapter : BaseVBindingAdapter<LiteSubjectSearchBean,SearchListoftopicListItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<LiteSubjectSearchBean, SearchListoftopicListItemLayoutBinding>,
        bean: LiteSubjectSearchBean,
        binding: SearchListoftopicListItemLayoutBinding,
        position: Int
    ) {
        holder.addOnClickListener(R.id.add_bt_id)
        // Changes the shared bean, so any other use of the same list sees isTopicJoin as true
        // after this row binds.
        bean.isTopicJoin=true
        binding.item=bean
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        return BaseViewHolder(
            SearchListoftopicListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
