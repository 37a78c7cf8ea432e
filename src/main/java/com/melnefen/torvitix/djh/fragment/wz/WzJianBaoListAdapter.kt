/*
 * Adapter shared by the wzdc and jblist lists of NewsTabsWenzhengFragment that picks a row layout
 * for each item: rows with pictures get WzLeftImgHolder and the rest get WzTextHolder.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean
import com.melnefen.torvitix.djh.databinding.WzDiaochaListItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.WzDiaochaListItemTxtLayoutBinding

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class WzJianBaoListAdapter : BaseByRecyclerViewAdapter<WzNewsListBean, BaseByViewHolder<WzNewsListBean>>() {

    override fun getItemViewType(position: Int): Int {
        val model: WzNewsListBean = data[position] as WzNewsListBean
        // Type 1 needs a non-null, non-empty list_pics; an item with an empty list falls to type 0
        // and uses the text layout.
        if (null != model.list_pics && model.list_pics!!.isNotEmpty()) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<WzNewsListBean> {
        return if(viewType == 1){
            val binding = WzDiaochaListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WzLeftImgHolder(binding)
        } else {
            val binding = WzDiaochaListItemTxtLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WzTextHolder(binding)
        }
    }
}
