/*
 * Wraps the given layout id for news items, and its bind step leaves that layout's views as they
 * are.
 */
package com.melnefen.torvitix.djh.adapter

import android.view.ViewGroup
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import me.jingbin.library.adapter.BaseByViewHolder

 class OtherItemHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<ColunmNewsListBean>(viewGroup, layoutId) {
    override fun onBaseBindView(holder: BaseByViewHolder<ColunmNewsListBean>, bean: ColunmNewsListBean, position: Int) {

    }
}
