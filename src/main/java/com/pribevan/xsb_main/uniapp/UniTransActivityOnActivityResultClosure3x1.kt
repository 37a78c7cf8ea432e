/*
 * Glide target used once per selected Uri. Each loaded bitmap is downscaled and base64-encoded on
 * its own thread, then appended to a list shared by every target in the batch. Only the append
 * that brings the list to the size of uris builds the response, mapping each entry to address,
 * base64, duration and mediaType, and posts it to the UI thread. A failed load reports code 0 at
 * once and appends nothing.
 */
package com.pribevan.xsb_main.uniapp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

class UniTransActivityOnActivityResultClosure3x1 internal constructor(
    private val scaleWidth:Int,
    private val mediaType: Zjrb_cp_select_mediaType,
    private val mediaTypes: ArrayList<Zjrb_cp_select_mediaType>,
    private val uris:ArrayList<Uri>,
    private val activity:UniTransActivity
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        activity.safeLog("onLoadFailed, msg="+errorDrawable?.toString())
        activity.handleResult(JsResponse(0).toJsonString())
    }
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Thread {
            val bitmap: Bitmap =
                if(resource.width <= scaleWidth || scaleWidth == -1) resource
                else {
                    // The 1.0f forces float division; with integers, scaleWidth 720 over width
                    // 1080 would give 0.
                    val scale = 1.0f * scaleWidth / resource.width
                    Utils.scaleBitmap(resource, scale)
                }
            mediaType.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap)
            // Appends from separate threads share one list, guarded by its lock; completion is detected
            // by count, not order.
            synchronized(mediaTypes) {
            mediaTypes.add(mediaType)
            // Respond only once every selected image has been encoded
            if(Utils.sizeOf(mediaTypes) == Utils.sizeOf(uris))
            {
                val response = JsResponse(1)
                    .putList(mediaTypes.map {
                        hashMapOf(
                            "address" to it.address,
                            "base64" to it.base64,
                            "duration" to it.duration,
                            "mediaType" to it.mediaType,
                        )
                    })
                activity.runOnUiThread {
                    activity.handleResult(response.toJsonString())
                }
            }
            }
        }.start()
    }
}
