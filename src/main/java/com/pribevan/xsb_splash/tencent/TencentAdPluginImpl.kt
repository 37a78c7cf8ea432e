/*
 * Wraps the GDT SDK behind TencentAdPlugin. loadSplashAd fetches a splash ad without showing it
 * and keeps it in splashAD, so showSplashAd works only after onLoaded and throws once a fetch has
 * failed. loadAndShowFlowAd fetches one express ad per call and renders it into the item's
 * container, and both loaders call initTencentAd first.
 */
package com.pribevan.xsb_splash.tencent

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorvivan.base.pugin.imp.TencentAdPlugin
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_splash.R
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

/**
 * The Tencent (GDT) ads of the app, handed out by PluginManager: the splash ad of the splash
 * screen (tenant 319) and the feed ads of the news list. The SDK starts on first use, once the
 * user has accepted the agreement.
 */
class TencentAdPluginImpl : TencentAdPlugin {
    /**
     * Shared by loadSplashAd and showSplashAd; each new load replaces it, and onNoAD clears it.
     */
    private var splashAD: SplashAD? = null

    override fun initTencentAd() {
        // The check lets every loader call this without initialising the SDK a second time.
        if (!GDTAdSdk.isInitialized()) {
            val app = XSBCoreApplication.getInstance()
            GDTAdSdk.init(app, app.getString(R.string.tencent_ad_app_id))
        }
    }

    override fun loadSplashAd(
        activity: Activity,
        onNoAd: (() -> Unit)?,
        onLoaded: (() -> Unit)?,
        onAdDismissed: (() -> Unit)?
    ) {
        initTencentAd()
        val ad = SplashAD(activity, activity.getString(R.string.tencent_ad_splash_pos_id), object : SplashADListener {
            override fun onADDismissed() {
                onAdDismissed?.invoke()
            }

            override fun onNoAD(error: AdError) {
                splashAD = null
                onNoAd?.invoke()
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADExposure() {
            }

            override fun onADLoaded(expireTimestamp: Long) {
                onLoaded?.invoke()
            }
        }, 0)
        // Stored before fetching so showSplashAd can reach the ad once onADLoaded fires.
        splashAD = ad
        // Loads without displaying; the ad appears only when showSplashAd passes it a container.
        ad.fetchAdOnly()
    }

    override fun showSplashAd(container: ViewGroup?) {
        // Callers must wait for onLoaded, since before any load or after onNoAD this throws.
        val ad = splashAD ?: throw IllegalStateException("no splash ad loaded")
        ad.showAd(container)
    }

    override fun getLayoutId(): Int = R.layout.layout_tencent_ad

    /**
     * Loads one feed ad into the item's container; without an ad the item is hidden.
     */
    override fun loadAndShowFlowAd(itemView: View, context: Context) {
        initTencentAd()
        // The null-safe calls below skip adding when the item view has no such child.
        val container = itemView.findViewById<ViewGroup>(R.id.lta_tencent_ad_fl)
        // FULL_WIDTH with AUTO_HEIGHT sizes the ad to the container width and lets its height
        // follow the content.
        NativeExpressAD(context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
            context.getString(R.string.tencent_ad_flow_pos_id), object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(error: AdError) {
                    itemView.visibility = View.GONE
                }

                override fun onADLoaded(views: List<NativeExpressADView>) {
                    // loadAD(1) asks for one ad, so only the first view is used; an empty list
                    // changes nothing.
                    val view = views.firstOrNull() ?: return
                    // Clearing first keeps an item from holding an earlier ad beside the new one.
                    container?.removeAllViews()
                    container?.addView(view)
                    itemView.visibility = View.VISIBLE
                    // Rendering starts after the view is attached and visible; a failed render
                    // hides the item through onRenderFail.
                    view.render()
                }

                override fun onRenderFail(view: NativeExpressADView) {
                    itemView.visibility = View.GONE
                }

                override fun onRenderSuccess(view: NativeExpressADView) {
                }

                override fun onADExposure(view: NativeExpressADView) {
                }

                override fun onADClicked(view: NativeExpressADView) {
                }

                override fun onADClosed(view: NativeExpressADView) {
                    itemView.visibility = View.GONE
                }
            }).loadAD(1)
    }
}
