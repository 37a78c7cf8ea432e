/*
 * Holder for WzJianBaoListAdapter rows of type 0, which have no pictures: binds the item to the
 * text layout and applies the binding at once, so a recycled row does not show the previous item.
 */
package com.melnefen.torvitix.djh.fragment.wz

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean
import com.melnefen.torvitix.djh.databinding.WzDiaochaListItemTxtLayoutBinding

class WzTextHolder(binding: WzDiaochaListItemTxtLayoutBinding) : BaseVBindingHolder<WzNewsListBean, WzDiaochaListItemTxtLayoutBinding>(binding) {
    override fun onBindingView(holder: BaseVBindingHolder<WzNewsListBean, WzDiaochaListItemTxtLayoutBinding>, bean: WzNewsListBean?, position: Int) {
        binding.item = bean
        binding.executePendingBindings()
    }

}
