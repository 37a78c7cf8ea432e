/*
 * Shows locally picked images, given as file paths, as adapter rows, each with a delete button.
 * Glide loads every image from disk, centre-crops it and rounds its corners by 4 dp. Row data
 * travels through view tags: setViewData stores the position on the image and the path on the
 * delete frame, and ImageHolder's click listeners read them back. A delete removes the path,
 * rebinds all rows and then notifies the ImageListener, while an image tap reports the row
 * position.
 */
package com.pribevan.xsb_news.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.selrovel.core.common.glide.GlideApp
import java.io.File

class SelectedImageAdapter(data: ArrayList<String>,layoutId:Int) : BaseRecyclerAdapter<String,SelectedImageAdapter.ImageHolder>(data, layoutId){

    /**
     * Optional; without it, deletes still change the list but nobody is told.
     */
    private var mDeleteListener: ImageListener? = null

    fun setImageListener(deleteListener:ImageListener) {
        mDeleteListener=deleteListener
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ImageHolder {
        // Throws NullPointerException if the base adapter passes a null itemView.
        return ImageHolder(itemView!!)
    }

    override fun setViewData(holder: ImageHolder?, data: String?, position: Int) {
       holder?.mImage?.let { imageView->
           val options: RequestOptions = RequestOptions().
                   transform(CenterCrop(),
                   RoundedCorners(NewsCommonUtils.dp2px(4f)))
           // File(data) throws NullPointerException when the bound path is null.
           GlideApp.with(imageView).load(File(data))
                   .apply(options)
                   .into(imageView)
           // The position tag is refreshed on every bind, so after a delete rebinds all rows the
           // tags match the shortened list.
           imageView.tag=position
       }
        holder?.mDeleteFl?.tag=data
    }

    inner class ImageHolder(itemView: View) : BaseRecycleViewHolder(itemView, 0) {
        var mImage:ImageView =
            itemView.findViewById(R.id.iv_image)
        var mDeleteFl: FrameLayout = itemView.findViewById(R.id.fl_delete)

        init {
            mDeleteFl.setOnClickListener {
                // A tag that is missing or not a String makes the click do nothing.
                val mData=it.tag as? String
                mData?.let {value->
                    data.remove(value)
                    // Every row is rebound, so later rows get their new, lower position tags
                    // before the listener runs.
                    notifyDataSetChanged()
                    mDeleteListener?.onImageDelete(value)
                }
            }
            mImage.setOnClickListener {
                val postion=it.tag as? Int
                postion?.let {position->
                    mDeleteListener?.onImageClick(position)
                }

            }
        }

    }

    interface ImageListener{
        fun onImageDelete(imagePath:String)

        fun onImageClick(imagePosition:Int)
    }

}
