/*
 * Shows UserFollowListBean users as data-bound rows of the DajianghaoItemWinnerFaceLayoutBinding
 * layout; bindView only hands the item to the binding.
 */
package com.melnefen.torvitix.djh.adapter.dajianghao

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DajianghaoItemWinnerFaceLayoutBinding

class AvatarListAdapter : BaseVBindingAdapter<UserFollowListBean,DajianghaoItemWinnerFaceLayoutBinding>() {


    override fun bindView(
        holder: BaseVBindingHolder<UserFollowListBean,DajianghaoItemWinnerFaceLayoutBinding>,
        bean: UserFollowListBean,
        binding: DajianghaoItemWinnerFaceLayoutBinding,
        position: Int
    ) {
        binding.item = bean
        // Evaluates the bindings immediately, so a recycled row does not show the previous user's
        // data for a frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // The Int argument is not read, so every row gets this layout; parent supplies layout
        // params without the view being attached.
        return BaseViewHolder(
            DajianghaoItemWinnerFaceLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
