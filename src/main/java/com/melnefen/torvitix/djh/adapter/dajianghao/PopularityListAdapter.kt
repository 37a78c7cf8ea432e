/*
 * Shows UserFollowListBean users as data-bound rows and registers one view in each row for clicks
 * through the holder.
 */
package com.melnefen.torvitix.djh.adapter.dajianghao

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DajianghaoPopularityItemLayoutBinding

class PopularityListAdapter : BaseVBindingAdapter<UserFollowListBean,DajianghaoPopularityItemLayoutBinding>() {
    override fun bindView(
        holder: BaseVBindingHolder<UserFollowListBean, DajianghaoPopularityItemLayoutBinding>,
        bean: UserFollowListBean,
        binding: DajianghaoPopularityItemLayoutBinding,
        position: Int
    ) {
        // Registered on every bind, including for recycled holders, so each row's
        // user_follow_item_click_id view is wired no matter which user it now shows.
        holder.addOnClickListener(R.id.user_follow_item_click_id)
        binding.item = bean
        // Evaluates the bindings now, so the row shows this user before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        return  BaseViewHolder(
            DajianghaoPopularityItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
