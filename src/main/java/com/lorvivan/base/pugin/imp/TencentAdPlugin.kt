/*
 * Declares the plugin contract for an ad SDK: an init check, a splash ad that is loaded with
 * optional callbacks for no ad, loaded and dismissed, then shown, plus a layout id and feed ads
 * bound to a list item view.
 */
package com.lorvivan.base.pugin.imp

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorvivan.base.pugin.Plugin

/**
 * 腾讯广告插件
 */
interface TencentAdPlugin : Plugin {

    /**
     * 隐私协议SDK配置检查
     */
    fun initTencentAd()

    /**
     * 开屏广告
     */
    fun loadSplashAd(
        activity: Activity,
        onNoAd: (() -> Unit)? = null,
        onLoaded: (() -> Unit)? = null,
        onAdDismissed: (() -> Unit)? = null
    )

    /**
     * Kept apart from loadSplashAd, so a caller can load first and attach the ad to a container
     * later.
     */
    fun showSplashAd(container: ViewGroup?)

    /**
     * 广告素材
     */
    fun getLayoutId(): Int

    /**
     * 加载流量广告
     */
    fun loadAndShowFlowAd(itemView: View, context: Context)

}
