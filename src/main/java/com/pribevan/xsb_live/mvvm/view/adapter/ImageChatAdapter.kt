/*
 * Binds chat media into square thumbnails sized so that three fit across the screen after a fixed
 * margin. Type 2 items are videos: they show a play icon and load item.img as the cover, while
 * other items load item.url.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.dp
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.model.bean.MediaData

class ImageChatAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.item_live_room_chat_image_item
) : BaseRecyclerAdapter<MediaData, BaseRecycleViewHolder>(layoutId) {

    @SuppressLint("CheckResult")
    override fun setViewData(
        holder: BaseRecycleViewHolder, item: MediaData?, position: Int
    ) {
        holder.getView<View>(R.id.ivPlay).visibility = if (item?.type == 2)View.VISIBLE else View.GONE
        val replace = if (item?.type == 2)item.img else item?.url
        // When DensityUtil.getScreenWidth returns zero or less, the view keeps its layout size.
        val e = DensityUtil.getScreenWidth(holder.itemView.context)
        if (e > 0) {
            val layoutParams =
                holder.getView<View>(R.id.imageView10).layoutParams as ConstraintLayout.LayoutParams
            // For example, with e = 1080 and 183f.dp() yielding 549, each side is (1080 − 549) / 3
            // = 177. The height copies the width to keep the cell square.
            layoutParams.width = (e - 183f.dp()) / 3
            layoutParams.height = layoutParams.width
            holder.getView<View>(R.id.imageView10).requestLayout()
        }

        Glide.with(holder.itemView.context).load(replace).into(holder.getView<ImageView>(R.id.imageView10))
    }
}
