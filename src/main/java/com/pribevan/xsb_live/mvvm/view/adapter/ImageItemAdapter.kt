/*
 * Binds one image-or-video string per cell in a text-and-image live feed. A string containing
 * ".mp4" is treated as a video: the cell shows the play and overlay icons, loads a derived cover,
 * and a tap opens a video dialog. Any other string is loaded directly, and a tap routes to a
 * picture browser with that string.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.dp
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.dialog.VideoPlayerDialog

import java.net.URI

class ImageItemAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.fragment_text_image_live_image_item
) : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(layoutId) {

    @SuppressLint("CheckResult")
    override fun setViewData(
        holder: BaseRecycleViewHolder, item: String?, position: Int
    ) {
        val img = holder.getView<ImageView>(R.id.imageView10)
        // A resource flag sets every cell to a fixed 320 by 180 passed through dp(); when the flag
        // is false, the layout's own size is kept.
        val isLiveCommentBigImage =
            XSBCoreApplication.getInstance().resources.getBoolean(R.bool.is_live_comment_big_image)
        if (isLiveCommentBigImage) {
            val layoutParams = img.layoutParams
            layoutParams.width = 320f.dp()
            layoutParams.height = 180f.dp()
            img.layoutParams = layoutParams
        }
        if (!TextUtils.isEmpty(item) && item?.contains(".mp4") == true){
            holder.getView<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
            // Rebuilding the URL from scheme, authority and path drops any query or fragment, so a
            // path /v/a.mp4 followed by a query yields /v/a_0.jpg with no query. A string that URI
            // cannot parse throws URISyntaxException.
            val scheme = URI(item)
            // the video's cover image sits next to it as "<name>_0.jpg"
            val replace = (scheme.scheme + "://" + scheme.authority + scheme.path).substringBeforeLast(".mp4") +"_0.jpg"
            Glide.with(holder.itemView.context).load(replace).into(img)
            holder.getView<ImageView>(R.id.imageView11).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.imageView11).visibility = View.GONE
            Glide.with(holder.itemView.context).load(item).into(img)
            holder.getView<ImageView>(R.id.ivPlay).visibility = View.GONE
        }
        img.setOnClickListener {
            if (!TextUtils.isEmpty(item) && item?.contains(".mp4") == true) {
                VideoPlayerDialog.show(
                    item!!,
                    (img.context as AppCompatActivity).supportFragmentManager
                ){
                    (img.context as? LiveRoomActivity)?.playVideo()
                }
            }else{
                // A null item is sent as an empty string under STRING_ARRAY_KEY.
                JumpUtils.activityJump(
                    img.context,
                    "/NewsPicBrowseActivity",
                    bundleOf("STRING_ARRAY_KEY" to (item ?: ""))
                )
            }
        }
    }
}
