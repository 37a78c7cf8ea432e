/*
 * Glide target used when several images load at once: each result is scaled, encoded to a base64
 * data URI off the main thread and added to the shared mediaTypes list, and the page gets its
 * reply once the list reaches the size of uris.
 */
package com.pribevan.web.weblistener

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.Zjrb_cp_select_mediaType

internal class JsProxyOnActivityResultClosure4x1(private val scaleWidth: Int, private val mediaType:Zjrb_cp_select_mediaType, private val mediaTypes:ArrayList<Zjrb_cp_select_mediaType>, private val uris:ArrayList<*>, private val proxy: JsProxy<*>, private val methodKey:String): SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Each image encodes on its own thread, so several threads add to mediaTypes while
        // holding its lock.
        Thread {
            var bitmap = resource
            // A scaleWidth of -1 turns scaling off; otherwise an image 1500 wide with scaleWidth
            // 750 is scaled by 0.5.
            if(bitmap.width>scaleWidth && scaleWidth!=-1){//根据宽度来缩放
                bitmap = Utils.scaleBitmap(bitmap, scaleWidth*1.0f/bitmap.width)
            }
            mediaType.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap)
            synchronized(mediaTypes) {
            mediaTypes.add(mediaType)
            // With three uris, the thread whose add brings the count to three is the one that
            // sends the full list.
            if(Utils.sizeOf(mediaTypes) == Utils.sizeOf(uris)){
                //由于存在多个异步，必须等到所有完成后再传值。
                val list = JsResponse(1)
                list.  putList(mediaTypes.map { mt -> hashMapOf("address" to mt.address, "base64" to mt.base64,"duration" to mt.duration,"mediaType" to mt.mediaType) })
                val s = list.toJsonString()
                proxy.onResult(methodKey,s)
            }
            }
        }.start()
    }
}
