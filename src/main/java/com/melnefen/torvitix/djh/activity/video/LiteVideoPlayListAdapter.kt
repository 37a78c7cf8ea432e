/*
 * Binds each VideoBean into a thumbnail row of a recycler list. The thumbnail's width and height
 * come from the w and h query parameters of the image URL. Landscape or square images are sized to
 * the screen width with a proportional height. Portrait images, and URLs whose values don't parse,
 * fill the parent instead. A like callback can be stored through the setter.
 */
package com.melnefen.torvitix.djh.activity.video

import android.view.ViewGroup
import android.widget.ImageView
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.video.VideoBean
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class LiteVideoPlayListAdapter :
    BaseRecyclerAdapter<VideoBean>(R.layout.video_item_layout) {

    interface likeCall {
        fun like(like: Boolean, pos: Int)
    }

    private var mLikeCall: likeCall? = null

    fun setLikeCall(listener: likeCall?) {
        mLikeCall = listener
    }

    override fun bindView(holder: BaseByViewHolder<VideoBean>, bean: VideoBean, position: Int) {
        val w = AppUtils.getQueryParameter2("w", bean.face)
        val h = AppUtils.getQueryParameter2("h", bean.face)
        val oldView = holder.getView<ImageView>(R.id.img_thumb)
        try {
            val lw = w.toInt()
            val lh = h.toInt()
            // Example: a 1080 px screen with w=540 and h=300 gives a scale of 2.0 and a height of
            // 600.
            val scale: Float = AppUtils.getScreenWidth() / lw.toFloat()
            // Landscape images fill the screen width; others fill the parent
            if (lw >= lh) {
                oldView.layoutParams.width = AppUtils.getScreenWidth()
                oldView.layoutParams.height = (lh*scale).toInt()
            } else {
                oldView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                oldView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } catch (e: Exception) {
            oldView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            oldView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        oldView.display(bean.face)
    }

}
