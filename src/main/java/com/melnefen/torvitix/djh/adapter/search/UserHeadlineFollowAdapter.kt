/*
 * Shows recommended users to follow, binding each UserFollowListBean into a data-binding row. One
 * adapter-wide isUserFollow flag, changed through setUserFollow, is copied into every row when it
 * binds. Clicks on the row's click view are registered with the holder for the adapter's
 * item-child listener.
 */
package com.melnefen.torvitix.djh.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.SearchUserFollowItemLayoutBinding

/**
 * 用户推荐关注
 */
class UserHeadlineFollowAdapter :BaseVBindingAdapter<UserFollowListBean, SearchUserFollowItemLayoutBinding>(){
    private var isUserFollow=false

    /**
     * Rows already on screen keep the old value until they are bound again, for example after a
     * notify call.
     */
    fun setUserFollow(isUserFollow: Boolean) {
        this.isUserFollow = isUserFollow
    }

    override fun bindView(holder: BaseVBindingHolder<UserFollowListBean, SearchUserFollowItemLayoutBinding>, bean: UserFollowListBean, binding: SearchUserFollowItemLayoutBinding, position: Int) {
        holder.addOnClickListener(R.id.user_follow_item_click_id)
        binding.item=bean
        binding.isUserFollow=this.isUserFollow
        // Applies item and flag at once instead of on the next frame, so a recycled row does not
        // briefly show the previous bean.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        return BaseViewHolder(
            SearchUserFollowItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
