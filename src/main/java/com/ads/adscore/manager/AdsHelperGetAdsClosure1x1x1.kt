/*
 * A coroutine block that hands the loaded AdsData, together with its event listener, to
 * AdsCallBack.onAdLoaded. The thread it runs on is set by whichever scope launches it.
 */
package com.ads.adscore.manager

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the loaded ad data to the callback.
 */
internal class AdsHelperGetAdsClosure1x1x1 (
    private val callback: AdsCallBack,
    private val adsData: AdsData,
    private val listener: LoadAdsEventListener) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.onAdLoaded(adsData,listener)
    }
}
