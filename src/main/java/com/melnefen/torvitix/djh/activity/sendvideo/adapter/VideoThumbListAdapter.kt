/*
 * Displays already-decoded bitmaps in square cells sized to fit five per screen width, without any
 * image loading.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class VideoThumbListAdapter : BaseRecyclerAdapter<Bitmap>(R.layout.video_thumb_list_item_layout) {
    /**
     * For example, on a 1080-pixel screen the side is 216 minus the space_10 dimension in pixels.
     */
    private var w =
        (AppUtils.getScreenWidth() / 5) - XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(
            R.dimen.space_10
        )

    override fun bindView(holder: BaseByViewHolder<Bitmap>?, bean: Bitmap?, position: Int) {
        holder?.getView<ImageView>(R.id.item_img)?.layoutParams?.apply {
            width = w
            height = w
            holder.getView<ImageView>(R.id.item_img)!!.layoutParams = this
        }
        // The bitmap is set directly, so whatever decoded it owns its size and memory.
        holder?.setImageBitmap(R.id.item_img, bean)
    }
}
