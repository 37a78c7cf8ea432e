/*
 * Binds one ColunmNewsListBean to a WzVideoListItemLayoutBinding row by handing the bean to the
 * layout's data binding, which may be null.
 */
package com.melnefen.torvitix.djh.fragment.wz

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.WzVideoListItemLayoutBinding

class WzVideoHolder constructor(binding: WzVideoListItemLayoutBinding): BaseVBindingHolder<ColunmNewsListBean, WzVideoListItemLayoutBinding>(binding) {
    override fun onBindingView(holder: BaseVBindingHolder<ColunmNewsListBean, WzVideoListItemLayoutBinding>, bean: ColunmNewsListBean?, position: Int) {
        val vb = binding
        //设置数据到视图
        vb.item=bean
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // shows the previous bean.
        vb.executePendingBindings()
    }

}
