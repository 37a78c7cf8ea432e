/*
 * Binds one news item into a layout whose image grid shows three pictures in one row. Each bind
 * pushes the search flag and item into the data binding, then reapplies the grid's shape, row
 * height, padding and row limit, and finally hands the grid a fresh list built from face_1, face_2
 * and face_3.
 */
package com.melnefen.torvitix.djh.adapter

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.ItemChannelThreeimgLayoutBinding
import com.melnefen.torvitix.view.MultiImageViewLayout
import com.pribevan.xsb_core_net.application.XSBCoreApplication

 class MutiImgHolder(binding: ItemChannelThreeimgLayoutBinding,search:Boolean = false) :
    BaseVBindingHolder<ColunmNewsListBean, ItemChannelThreeimgLayoutBinding>(binding) {
     private var isSearch = false
    init {
        isSearch=search
    }
    override fun onBindingView(
        holder: BaseVBindingHolder<ColunmNewsListBean, ItemChannelThreeimgLayoutBinding>,
        bean: ColunmNewsListBean,
        position: Int
    ) {
        binding.issearch=isSearch
        binding.item = bean
        binding.executePendingBindings()

        // Every grid setting is assigned again on each bind, so a reused view ends with the same
        // configuration whatever it held before.
        val gridview = holder.getView<MultiImageViewLayout>(R.id.column_item_grid_id)
        gridview.isRound = true
        gridview.isOneRow = true
        gridview.notClick = true
        gridview.setOneRowHeight(XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.space_72d5))
        gridview.setPxImagePadding(XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.space_2))

        gridview.maxRowCount = 3

        // The list has one entry per face in face order, added even when that face is empty.
        val list = ArrayList<String>()
        list.add(AppUtils.appImageUrl(bean.face_1))
        list.add(AppUtils.appImageUrl(bean.face_2))
        list.add(AppUtils.appImageUrl(bean.face_3))
        gridview.list = list

        setTheSameData(this, bean, position, holder.itemView)
    }
}
