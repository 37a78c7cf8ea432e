/*
 * Binds one video news item. After the search flag and item go into the data binding, the no-video
 * container is resized against the screen width and the thumbnail image is loaded from face_2, not
 * face_1.
 */
package com.melnefen.torvitix.djh.adapter

import android.view.View
import android.widget.ImageView
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.ItemChannelVideoLayoutBinding
import com.pribevan.xsb_core_net.application.XSBCoreApplication

 class VideoHolder(binding: ItemChannelVideoLayoutBinding,search:Boolean = false) :
    BaseVBindingHolder<ColunmNewsListBean, ItemChannelVideoLayoutBinding>(binding) {
     private var isSearch = false
    init {
        isSearch=search
    }
    override fun onBindingView(
        holder: BaseVBindingHolder<ColunmNewsListBean, ItemChannelVideoLayoutBinding>,
        bean: ColunmNewsListBean,
        position: Int
    ) {
        binding.issearch=isSearch
        binding.item = bean
        binding.executePendingBindings()

        val vContainerNovideo = holder.getView<View>(R.id.player_container_novideo)
        // The width passed is the screen width less two space_12 offsets, e.g. 1080 px less 2 × 36
        // px gives 1008 px; 320 and 600 are passed as given.
        AppUtils.setViewSize(vContainerNovideo, 320, 600, AppUtils.screenWidth() - XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.space_12) * 2)
        val video_thumb = holder.getView<ImageView>(R.id.itemimg)
        display(video_thumb,bean.face_2)
        setTheSameData(this,bean,position,holder.itemView)
    }
}
