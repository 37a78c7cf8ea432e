/*
 * Glide target that turns one loaded image into a base64 data URI on a worker thread, appends it
 * to the shared mediaTypes list and reports the whole list to the page under methodKey.
 */
package com.pribevan.web.weblistener

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

internal class JsProxyOnActivityResultClosure2x1(private val scaleWidth: Int,private val mediaType:Zjrb_cp_select_mediaType,private val  mediaTypes:ArrayList<Zjrb_cp_select_mediaType>,private val proxy: JsProxy<*>,private val methodKey:String) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        Thread {
            var bitmap = resource
            // Only wider images shrink: width 2000 with scaleWidth 1000 gives factor 0.5, and a
            // scaleWidth of -1 turns scaling off.
            if(bitmap.width>scaleWidth && scaleWidth!=-1){//根据宽度来缩放
                bitmap = Utils.scaleBitmap(bitmap, scaleWidth*1.0f/bitmap.width)
            }
            mediaType.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap)
            mediaTypes.add(mediaType)
            val list = JsResponse(1)
            // Every entry in mediaTypes so far is sent, each as address, base64, duration and
            // mediaType.
            list.  putList(mediaTypes.map { mt -> hashMapOf("address" to mt.address, "base64" to mt.base64,"duration" to mt.duration,"mediaType" to mt.mediaType) })
            val s = list.toJsonString()
            proxy.onResult(methodKey,s)
            proxy.mSelectImage = null
        }.start()
    }
}
