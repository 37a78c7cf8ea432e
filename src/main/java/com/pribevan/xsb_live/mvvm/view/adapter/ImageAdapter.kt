/*
 * Shows picked local media in cells that each have a delete button. Each bind loads the file at
 * the item's url with slightly rounded corners, shows a video badge for type 2, and stores the url
 * in the delete button's tag. The holder's click handler reads that tag back, removes the matching
 * item from the adapter's list, redraws the list and then tells the registered listener which path
 * went.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.model.bean.MediaData
import com.pribevan.xsb_live.utils.dp2PxInt
import com.selrovel.core.common.glide.GlideApp

import java.io.File

class ImageAdapter(data: ArrayList<MediaData>, layoutId: Int) :
    BaseRecyclerAdapter<MediaData, ImageAdapter.ImageHolder>(data, layoutId) {
    /**
     * Only one listener is kept, and each addDeleteListener call replaces the previous one.
     */
    private var mDeleteListener: ImageDeleteListener? = null

    fun addDeleteListener(deleteListener: ImageDeleteListener) {
        mDeleteListener = deleteListener
    }

    override fun setViewData(holder: ImageHolder?, data: MediaData, position: Int) {
        holder?.mImage?.let { image ->
            GlideApp.with(image)
                .load(data.url?.let { File(it) })
                .apply(
                    RequestOptions()
                        .transform(
                            FitCenter(),
                            image.context.dp2PxInt(2).run { RoundedCorners(this) }
                        )
                ).into(image)
        }
        holder?.mVideoIcon?.run {
            visibility = if (data.type == 2) View.VISIBLE else View.GONE
        }
        holder?.ivDelete?.tag = data.url
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ImageHolder {
        return ImageHolder(itemView!!)
    }

    interface ImageDeleteListener {
        fun onImageDelete(imagePath: String)
    }

    inner class ImageHolder(itemView: View) : BaseRecycleViewHolder(itemView, 0) {
        var mImage: ImageView = itemView.findViewById(R.id.iv_image)
        var ivDelete: View = itemView.findViewById(R.id.ivDelete)
        var mVideoIcon: View = itemView.findViewById(R.id.ivVideo)

        init {
            ivDelete.setOnClickListener {
                // A missing or non-String tag makes the click do nothing. Otherwise only the first
                // item with that url is removed, so duplicates remain.
                val tag = it.getTag() as? String
                tag?.let { url ->
                    val iterator = data.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.url == url) {
                            iterator.remove()
                            break
                        }
                    }
                    // The whole list is redrawn because the positions after the removed item have
                    // shifted. The listener hears about the removal only after the data has
                    // changed.
                    notifyDataSetChanged()
                    mDeleteListener?.onImageDelete(tag)
                }
            }
        }
    }
}
