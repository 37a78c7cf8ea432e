/*
 * Setup applied to a UrlRequest that switches it to the READ_THEN_REQUEST cache mode and treats
 * cached entries as valid for thirty seconds.
 */
package com.melnefen.torvitix.djh.http

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import java.util.concurrent.TimeUnit

internal  object UserMessageCacheConfig : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.cacheMode = CacheMode.READ_THEN_REQUEST
        request.setCacheValidTime(30, TimeUnit.SECONDS)
    }

}
