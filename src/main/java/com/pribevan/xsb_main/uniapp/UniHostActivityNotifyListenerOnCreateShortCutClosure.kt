/*
 * Acts as a Glide target for a shortcut icon. Once the bitmap arrives, it builds a desktop
 * shortcut from the link and name in params and reports the outcome under event_createShortcut.
 * The shortcut intent opens the link with ACTION_VIEW through UriOpenActivity. A loaded bitmap
 * becomes the icon, or a bundled default image is used if it is null. Status 1 means the shortcut
 * was added. Status 0 carries a message for a link without a scheme, for a thrown exception or for
 * a failed icon load.
 */
package com.pribevan.xsb_main.uniapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pribevan.utils.ShareUtils
import com.pribevan.web.bean.JsResponse

class UniHostActivityNotifyListenerOnCreateShortCutClosure(private val notifyListener: UniHostActivity.NotifyListener,private val params: JSONObject, private val activity: UniHostActivity) : CustomTarget<Bitmap>() {
    private fun onLoadResult(bitmap: Bitmap?) {
        val uri = params.getString("link")
        val name = params.getString("name")
        // This dialog call runs before the link is checked, so it happens even when status 0
        // follows.
        ShareUtils.createAddShortcutDialog(activity)
        var defaultIcon = bitmap
        if (defaultIcon == null) {
            defaultIcon = BitmapFactory.decodeResource(
                    activity.resources, com.pribevan.xsb_news.R.mipmap.news_localnumber_img_default_shortcut
            )
        }
        try {
            val scheme = Uri.parse(uri).scheme
            // A link with no scheme creates no shortcut and is reported as status 0.
            if (!TextUtils.isEmpty(scheme)) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(uri)
                //ON_ShortCut_CLICK此为标识
                intent.putExtra("headerUriOpenScheme", scheme).putExtra("ON_ShortCut_CLICK", "NewsLocalNumberDetailActivity.ON_ShortCut_CLICK")
                // Class.forName finds the target activity at run time; if that class is missing it
                // throws, and the catch reports status 0.
                intent.setClass(activity, Class.forName("com.pribevan.xsb_main.UriOpenActivity"))
                ShareUtils.addDesktopShortcut(activity, name, defaultIcon, intent)
                val response = JsResponse(1)
                notifyListener.handleResult("event_createShortcut", response.toJsonString())
            } else {
                val response = JsResponse(0).put("message", "invalid link")
                notifyListener.handleResult("event_createShortcut", response.toJsonString())
            }
        } catch (e: Exception) {
            val response = JsResponse(0).put("message", e.localizedMessage)
            notifyListener.handleResult("event_createShortcut", response.toJsonString())
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val response = JsResponse(0).put("message", "load icon failed")
        notifyListener.handleResult("event_createShortcut", response.toJsonString())
    }

    /**
     * Nothing is released here because the bitmap is not kept after onLoadResult.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onLoadResult(resource)
    }

}
