/*
 * Binds each video to a grid row sized to a quarter of the screen width. The row shows the video's
 * formatted duration and a Glide-loaded preview from its file, and it registers the open view for
 * click callbacks.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.adapter

import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.VideoBeen
import java.io.File
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class VideoSelectAdapter :
    BaseRecyclerAdapter<VideoBeen>(R.layout.video_select_item_layout) {
    /**
     * Only the height is set, so the row width stays whatever the layout gives it.
     */
    private val itemHeight = AppUtils.getScreenWidth() / 4

    override fun bindView(holder: BaseByViewHolder<VideoBeen>?, bean: VideoBeen?, position: Int) {
        //同步高度
        holder?.itemView?.layoutParams?.apply {
            height = itemHeight
        }
        bean?.let {
            holder?.setText(
                R.id.time,
                AppUtils.formatDuration(it.duration.toInt() / 1000)
            )
        }
        val options = RequestOptions()
        options.dontAnimate()
        holder?.itemView?.context?.let {
            Glide.with(it).load(Uri.fromFile(File(bean?.filePath)))
                .apply(options)
                .into(holder.getView(R.id.img))
        }
        holder?.addOnClickListener(R.id.open)
    }
}
