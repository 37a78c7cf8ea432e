/*
 * Lists circles found in a user search, binding each CircleSquareListBean into a data-binding row.
 * The add button click is registered with the holder, and every bound bean is marked as joined
 * before the row is drawn.
 */
package com.melnefen.torvitix.djh.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.databinding.SearchFollowCircleSquareItemLayoutBinding

/**
 * 用户列表圈子 搜索
 */
class UserListCircleAdapter : BaseVBindingAdapter<CircleSquareListBean,SearchFollowCircleSquareItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<CircleSquareListBean, SearchFollowCircleSquareItemLayoutBinding>,
        bean: CircleSquareListBean,
        binding: SearchFollowCircleSquareItemLayoutBinding,
        position: Int
    ) {
        holder.addOnClickListener(R.id.add_bt_id)
        // Writes into the list's own bean, so the joined state stays true on that object after the
        // row scrolls away.
        bean.isJoin = true
        binding.item = bean
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        return BaseViewHolder(
            SearchFollowCircleSquareItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
