/*
 * Does the same reporting as AdsHelperUpAdsEventClosure, but takes the event as an AdsEvent and
 * matches on its constant name.
 */
package com.ads.adscore.manager

import com.ads.adscore.model.AdsEvent
import com.ads.adscore.model.Tracking
import com.ads.adscore.repository.AdsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 上报与广告事件匹配的跟踪链接
 *
 */
internal class AdsHelperUpAdsEventClosure2(
    private val rackingList: List<Tracking>,
    private val adsEvent: AdsEvent,
    private val helper: AdsHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Tracking entries must hold the exact enum constant name to match, and only the first
        // match is used.
        val tracking = rackingList.find { f ->
            f.event == adsEvent.name
        }
        tracking?.run {
            for (url in this.urls) {
                AdsRepository().tacking(url)
            }
        }
    }
}
