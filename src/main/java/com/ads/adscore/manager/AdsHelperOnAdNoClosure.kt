/*
 * Coroutine block that only calls the callback's onAdNo, so the no-ad notice can be launched in a
 * scope.
 */
package com.ads.adscore.manager

import com.ads.adscore.callback.AdsCallBack
import kotlinx.coroutines.CoroutineScope

/**
 * 当广告结果无效时对外回调
 *
 */
internal class AdsHelperOnAdNoClosure(private val c: AdsCallBack) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        c.onAdNo()
    }
}
