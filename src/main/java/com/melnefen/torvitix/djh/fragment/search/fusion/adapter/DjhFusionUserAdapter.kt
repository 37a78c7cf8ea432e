/*
 * Binds each UserFollowListBean into a data-bound row for a RecyclerView: onCreateViewHolder
 * inflates the row layout without attaching it to the parent, and bindView fills it for each row.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DjhSearhUserItemLayoutBinding

class DjhFusionUserAdapter : BaseVBindingAdapter<UserFollowListBean, DjhSearhUserItemLayoutBinding>() {
    override fun bindView(holder: BaseVBindingHolder<UserFollowListBean, DjhSearhUserItemLayoutBinding>, bean: UserFollowListBean, binding: DjhSearhUserItemLayoutBinding, position: Int) {
        holder.addOnClickListener(binding.vfFollowButtonRv.id)
        binding.item = bean
        // executePendingBindings applies the new bean now rather than on the next frame, so a
        // recycled row never briefly shows the previous user.
        binding.executePendingBindings()
    }
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        return BaseViewHolder(DjhSearhUserItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
