/*
 * Shows image files in square grid cells, four per screen width. Each picture is loaded from its
 * local file path with Glide, with animation turned off.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.PictureData
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class PictureThumbListAdapter :
    BaseRecyclerAdapter<PictureData>(R.layout.video_thumb_list_item_layout) {
    /**
     * Cell side is a quarter of the screen width minus the space_1 dimension in pixels; for
     * example, on a 1080-pixel screen it is 270 minus that offset.
     */
    private var w =
        (AppUtils.getScreenWidth() / 4) - XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(
            R.dimen.space_1
        )

    override fun bindView(holder: BaseByViewHolder<PictureData>?, bean: PictureData?, position: Int) {
        holder?.getView<ImageView>(R.id.item_img)?.layoutParams?.apply {
            width = w
            height = w
            // The params are reassigned rather than only mutated, so the view requests a layout at
            // the new square size.
            holder.getView<ImageView>(R.id.item_img)!!.layoutParams = this
        }
        val options = RequestOptions()
        options.dontAnimate()
        holder?.itemView?.context?.let {
            Glide.with(it).load(Uri.fromFile(File(bean?.filePath))).apply(options)
                .into(holder.getView<ImageView>(R.id.item_img))
        }
    }
}
