/*
 * Shows a list of image addresses as thumbnails, each loaded through GlideAppUtils, with an
 * optional delete icon. The isShowDeleteIcon flag is fixed at construction; it sets the thumbnail
 * size and whether the icon appears. A tap on the icon passes the holder's adapter position to
 * onDeleteItem.
 */
package com.tormenix.xsb_richEditText.adapters

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tormenix.xsb_richEditTex.R
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.dp
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class CommentPicAdapter(
    private val isShowDeleteIcon: Boolean = true,
    val onDeleteItem: (Int) -> Unit = {}) :
    BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.xsb_richtext_layout_item_comment_pic) {
    override fun setViewData(holder: BaseRecycleViewHolder?, data: String?, position: Int) {
        holder?.apply {
            val ivPic = itemView.findViewById<ImageView>(R.id.ivPic)
            with(ivPic) {
                // The thumbnail is 50 by 50 when the delete icon shows and 70 by 70 otherwise, in
                // the units of the dp extension.
                val size = if (isShowDeleteIcon) 50f else 70f
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = size.dp
                    height = size.dp
                }
            }
            GlideAppUtils.disPlay(itemView.context,data, ivPic)
            with(itemView.findViewById<ImageView>(R.id.ivDelete)){
                visibility = if (isShowDeleteIcon) View.VISIBLE else View.GONE

                setOnClickListener {
                    // The position is read at tap time, not bind time, so it matches the item's
                    // current place in the list.
                    onDeleteItem.invoke(absoluteAdapterPosition)
                }
            }
        }
    }
}
