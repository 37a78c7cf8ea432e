/*
 * Glide target for one picked image. A failed load sends a JsResponse with code 0 to the activity.
 * A loaded bitmap is downscaled and base64-encoded on a new worker thread, appended to the shared
 * mediaTypes list, and reported on the UI thread together with imagePath.
 */
package com.pribevan.xsb_main.uniapp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

class UniTransActivityOnActivityResultClosure1x1 internal constructor(
    private val scaleWidth:Int,
    private val mediaType: Zjrb_cp_select_mediaType,
    private val mediaTypes: java.util.ArrayList<Zjrb_cp_select_mediaType>,
    private val activity:UniTransActivity,
    private val imagePath:String
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        activity.safeLog("onLoadFailed, msg="+errorDrawable?.toString())
        val response = JsResponse(0)
        activity.handleResult(response.toJsonString())
    }
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Scaling and base64 encoding run off the UI thread
        Thread {
            // Keeps the bitmap as is when it is no wider than scaleWidth or when scaleWidth is -1;
            // otherwise, for example, width 1080 with scaleWidth 720 scales by 0.667.
            val bitmap: Bitmap =
                if (resource.width <= scaleWidth || scaleWidth == -1) resource else {
                    val scale = 1.0f * scaleWidth / resource.width
                    Utils.scaleBitmap(resource, scale)
                }
            mediaType.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap)
            mediaTypes.add(mediaType)
            activity.runOnUiThread {
                val response = JsResponse(1)
                    .put("imageList", arrayOf(imagePath))
                    .put("base64List", mediaTypes)
                activity.handleResult(response.toJsonString())
            }
            // This runs on the worker thread, so it can happen before the posted response is
            // handled.
            activity.mSelectImage = null
        }.start()
    }
}
