/*
 * Shows two values, day and night, fetched as JSON from a URL held in a string resource.
 * Construction inflates the layout and, only when that URL is non-empty, starts one asynchronous
 * request that caches data.day and data.night and posts them to the two text views. initView hides
 * the view when the URL is empty and otherwise sets text color and icon from a style number.
 */
package com.pribevan.mvp.news_title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.core.content.res.ResourcesCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.core.network.ApiManager
import com.pribevan.mvp.R
import com.pribevan.view.RoundTextView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class CXView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imgCXIcon: ImageView by lazy { findViewById(R.id.imgCXIcon) }
    val tvCXTop: RoundTextView by lazy { findViewById(R.id.tvCXTop) }

    val tvCXBottom: RoundTextView by lazy { findViewById(R.id.tvCXBottom)  }

    var mainTabTitleBean: MainTabTitleBean? = null
    /**
     * Read lazily, and an empty resource both skips the request and makes initView hide the view.
     */
    val cxNetUrl by lazy { context.resources.getString(R.string.cxNetUrl) }
    var day: String? = null
    var night: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.xsb_view_cx_layout_view, this, true)
        if (!TextUtils.isEmpty(cxNetUrl)) {
            ApiManager.getClient().newCall(
                Request.Builder().url(cxNetUrl).build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                @MainThread
                override fun onResponse(call: Call, response: Response) {
                  // A failed status leaves day and night null, so the views keep the "--:--"
                  // placeholder.
                  if (!response.isSuccessful) {
                      response.close()
                      return
                  }
                  response.body?.string()?.let {
                      // Malformed JSON is handled like a missing data object rather than escaping
                      // the callback.
                      val data: JSONObject? = try {
                          JSON.parseObject(it)?.getJSONObject("data")
                      } catch (e: JSONException) {
                          null
                      }
                      day = data?.getString("day")
                      night = data?.getString("night")
                      // The text views are only touched inside post, which runs on the view's UI
                      // thread.
                      post {
                          tvCXTop.text = day ?: "--:--"
                          tvCXBottom.text = night ?: "--:--"
                      }
                  }
                }

            })
        }
    }

    fun initView(cxStyleType: Int) {
      if (TextUtils.isEmpty(cxNetUrl)){
          visibility = View.GONE
          return
      }
        // Style 0 returns without changing visibility, color or icon.
        if (cxStyleType == 0) return
        visibility = View.VISIBLE
        // Style 2 gives white text and the light icon, and any other non-zero style, such as 1,
        // gives the news-title color and the dark icon.
        val color = when (cxStyleType) {
            2 -> R.color.white
            else -> R.color.xsb_textColor_newsTitle_cx
        }
        tvCXTop.setTextColor( ResourcesCompat.getColor(context.resources,color,null))
        tvCXBottom.setTextColor(ResourcesCompat.getColor(context.resources,color,null))
        imgCXIcon.setImageResource(
            when (cxStyleType) {
                2 -> R.mipmap.app_navigation_icon_cx_light
                else -> R.mipmap.app_navigation_icon_cx_dark
            }
        )
    }

    /**
     * Re-applies the cached values on each attach, so a response that arrived earlier still shows
     * and missing values fall back to "--:--".
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tvCXTop.text = day ?: "--:--"
        tvCXBottom.text = night ?: "--:--"
    }
}
