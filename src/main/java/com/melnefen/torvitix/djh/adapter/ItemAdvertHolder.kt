/*
 * Shows a bean's ads in an AdvertListImageBanner. setDjhAdverts sizes the banner from the first
 * ad's image URL, routes item taps by the ad's type code, loads the ads and starts scrolling.
 * ItemAdvertHolder only looks up the banner view and passes the bean's ads in.
 */
package com.melnefen.torvitix.djh.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity
import com.melnefen.torvitix.djh.bean.AdvertListBean
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.view.banner.AdvertListImageBanner
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByViewHolder

class ItemAdvertHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<ColunmNewsListBean>(viewGroup, layoutId) {

    override fun onBaseBindView(holder: BaseByViewHolder<ColunmNewsListBean>, data: ColunmNewsListBean, position: Int) {
        val advertListImageBanner: AdvertListImageBanner = holder.getView(R.id.advert_list_banner_id)
        val advertList = data.ads
        setDjhAdverts(advertListImageBanner, advertList)
    }

}

/**
 * Precondition: ads must be non-empty, since ads[0] is read before any check. The banner is made
 * visible on every call.
 */
fun setDjhAdverts(banner: AdvertListImageBanner, ads: List<AdvertListBean>) {
    banner.visibility = View.VISIBLE
    val urlStr = ads[0].getBanner()
    val w: String = AppUtils.getQueryParameter2("w", urlStr)
    val h: String = AppUtils.getQueryParameter2("h", urlStr)
    var nwidth = 750.0
    var norigioHeight = 300.0
    if(!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h)){
        nwidth = w.toDouble()
        norigioHeight =  h.toDouble()
    }
    // Maximum width is the value from AppUtils.getScreenWidth() less space_12 on each side.
    val max: Int = AppUtils.getScreenWidth() - XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.space_12) * 2;
    // Example: on a 1080 px screen with space_12 at 36 px, the maximum is 1080 - 72 = 1008. The
    // parsed height and width are passed as ints, so 300.5 becomes 300.
    AppUtils.scaleViewByWidth(banner, norigioHeight.toInt(), nwidth.toInt(), max)
    // The listener resolves the tapped index to an ad. It ignores the tap when getItemPosition
    // returns null or the type matches no branch.
    banner.setOnItemClickL { i ->
        var positinParams = banner.getItemPosition(i)
        if (positinParams != null) {
            when (positinParams.type) {
                1 -> {
                    // Type 1 passes param straight to JumpUtils as the jump target. The other
                    // types put param into a Bundle or Intent under "id".
                    val url = positinParams.param
                    JumpUtils.activityJump(banner.context, url)
                }
                70, 71 -> {
                    val tab = R.string.djh_news_details
                    val bundle = Bundle()
                    bundle.putString("id", positinParams.param)
                    JumpUtils.activityJump(banner.context, tab, bundle)
                }
                73 -> {
                    val intent = Intent()
                    intent.putExtra("id", positinParams.param)
                    DjhChannelVideoPlayerActivity.startSortVideoPlayer(banner.context, intent)


                }
                77 -> {
                    val tab: String = banner.context.getString(R.string.circle_detail)
                    val bundle = Bundle()
                    bundle.putString("id", positinParams.param)
                    JumpUtils.activityJump(banner.context, tab, bundle)
                }
                67 -> {
                    val tab: String = banner.context.getString(R.string.freely_detail)
                    val bundle = Bundle()
                    // This type stores id as an Int, so param must parse as an integer, or toInt
                    // throws NumberFormatException.
                    bundle.putInt("id", positinParams.param.toInt())
                    JumpUtils.activityJump(banner.context, tab, bundle)
                }
            }
        }
    }
    banner.setSource(ads)
    // Auto-scroll and swiping are enabled only with two or more ads. A single ad stays fixed,
    // though startScroll is still called.
    if (ads.size > 1) {
        banner.setAutoScrollEnable(true)
        banner.setEnableTouch(true)
    } else {
        banner.setAutoScrollEnable(false)
        banner.setEnableTouch(false)
    }
    banner.startScroll()
}
