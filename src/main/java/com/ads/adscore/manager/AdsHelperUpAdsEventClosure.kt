/*
 * Coroutine block that sends every URL of the tracking entry whose event equals the given string,
 * each through a new AdsRepository's tacking call.
 */
package com.ads.adscore.manager

import com.ads.adscore.model.Tracking
import com.ads.adscore.repository.AdsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 上报与事件匹配的跟踪链接
 *
 */
internal class AdsHelperUpAdsEventClosure(
    private val rackingList: List<Tracking>,
    private val event: String,
    private val helper: AdsHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // find keeps only the first match; if none matches, nothing is sent.
        val tracking = rackingList.find { f ->
            f.event == event
        }
        tracking?.run {
            for (url in this.urls) {
                AdsRepository().tacking(url)
            }
        }
    }
}
