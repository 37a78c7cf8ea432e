/*
 * Handles one picked image that Glide has loaded. On a new thread it scales the image down to
 * scaleWidth if it is wider, stores it in mediaType as a base64 data URL with an image/png prefix,
 * and adds it to the shared mediaTypes list. When the list holds as many items as imagePaths, the
 * whole pick is reported as status 1 under methodKey and the activity's mSelectImage is cleared. A
 * failed load reports status 0 right away and also clears mSelectImage.
 */
package com.pribevan.xsb_main.uniapp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

class UniHostActivityOnActivityResultClosure1x1(private val scaleWidth: Int, private val mediaType: Zjrb_cp_select_mediaType, private val mediaTypes: ArrayList<Zjrb_cp_select_mediaType>, private val activity: UniHostActivity, private val methodKey: String, private val imagePaths: List<String>) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        // The scaling and encoding run on a separate thread, not on the thread that calls
        // onResourceReady.
        Thread {
            var bitmap = resource
            //先缩放
            val width = bitmap.width
            if (width > scaleWidth && scaleWidth != -1) {//-1标识未启用缩放
                // For example, width 2000 with scaleWidth 500 gives a scale of 0.25, so the bitmap
                // becomes 500 wide.
                val scale: Float = scaleWidth * 1.0f / width
                bitmap = Utils.scaleBitmap(bitmap, scale)
            }
            mediaType.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap)
            // Items of one pick share mediaTypes; the answer goes once every picked item is in.
            synchronized(mediaTypes) {
                mediaTypes.add(mediaType)
                if (mediaTypes.size == imagePaths.size) {
                    activity.mNotifyListener.handleResult(methodKey, JsResponse(1)
                            .put("imageList", imagePaths)
                            .put("base64List", mediaTypes).toJsonString())
                    activity.mSelectImage = null
                }
            }
        }.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        activity.mNotifyListener.handleResult(methodKey, JsResponse(0).toJsonString())
        activity.mSelectImage = null
    }

}
