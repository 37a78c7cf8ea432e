/*
 * Holder for WzJianBaoListAdapter rows of type 1: binds the item to the picture layout and applies
 * the binding at once, so a recycled row does not show the previous item.
 */
package com.melnefen.torvitix.djh.fragment.wz

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean
import com.melnefen.torvitix.djh.databinding.WzDiaochaListItemLayoutBinding

class WzLeftImgHolder(binding: WzDiaochaListItemLayoutBinding) : BaseVBindingHolder<WzNewsListBean, WzDiaochaListItemLayoutBinding>(binding) {
    override fun onBindingView(holder: BaseVBindingHolder<WzNewsListBean, WzDiaochaListItemLayoutBinding>?, bean: WzNewsListBean?, position: Int) {
        binding.item = bean
        binding.executePendingBindings()
    }

}
