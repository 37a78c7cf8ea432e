package com.pribevan.xsb_live.mvvm.view.dialog

import android.view.View
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.mvvm.view.adapter.LiveBottomDialogGoodsListAdapter

/**
 * A tap on a goods item of the bottom sheet: the click is counted (product/productClick) and the
 * item's page opens in the web sheet over the room.
 */
class GoodsListItemClickListener(
    private val adapter: LiveBottomDialogGoodsListAdapter,
    private val fragment: LiveBottomDialogFragment
) : OnItemClickListener<Right> {
    override fun onItemClick(view: View?, item: Right?, position: Int) {
        val goods = item ?: adapter.data.getOrNull(position) ?: return
        goods.id?.let { Network().go(ApiService.api.getProductClick(it.toString())) }
        LiveBottomWebDialogFragment(goods).show(fragment.parentFragmentManager, "LiveBottomWebDialogFragment")
    }
}
