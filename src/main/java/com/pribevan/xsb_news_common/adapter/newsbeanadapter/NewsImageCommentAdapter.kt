/*
 * Shows a list of image strings in a RecyclerView, each loaded by Glide, centre-cropped with 4 dp
 * rounded corners. A tapped image's position is reported to the optional ImageClickListener set
 * through setClickListener.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.selrovel.core.common.glide.GlideApp

class NewsImageCommentAdapter(data: ArrayList<String>, layoutId: Int) : BaseRecyclerAdapter<String, NewsImageCommentAdapter.ImageHolder>(data, layoutId) {
    private var mClickListener: ImageClickListener? = null
    fun setClickListener(imageClickListener: ImageClickListener) {
        mClickListener = imageClickListener
    }

    /**
     * itemView is forced non-null, so a null view throws here.
     */
    override fun getViewHolder(itemView: View?, viewType: Int): ImageHolder {
        return ImageHolder(itemView!!)
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap. The
     * click handler is replaced on each bind and reports the position captured at that bind. Taps
     * are ignored while no listener is set.
     */
    override fun setViewData(viewHolder: ImageHolder?, data: String?, position: Int) {
        viewHolder?.let {
            val imageView = it.getImageView()
            imageView?.let {
                val requestOption = RequestOptions().transform(CenterCrop(), RoundedCorners(NewsCommonUtils.dp2px(4f)))
                GlideApp.with(it)
                        .load(data)
                        .apply(requestOption)
                        .into(it)
                //添加点击事件
                imageView.setOnClickListener(View.OnClickListener { mClickListener?.onClick(position) })
            }
        }
    }

    interface ImageClickListener {
        fun onClick(imagePosition: Int)
    }

    inner class ImageHolder(val itemView: View) : BaseRecycleViewHolder(itemView, 0) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_comment)
        fun getImageView(): ImageView {
            return imageView
        }
    }
}
