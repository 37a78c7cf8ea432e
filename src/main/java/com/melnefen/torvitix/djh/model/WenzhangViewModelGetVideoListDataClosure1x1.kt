package com.melnefen.torvitix.djh.model

import com.drake.net.request.UrlRequest

/**
 * Shared no-op configuration: the video list request needs no headers or parameters.
 */
internal object WenzhangViewModelGetVideoListDataClosure1x1 : (UrlRequest) -> Unit {

    // No extra configuration for the video list request.
    override fun invoke(request: UrlRequest) {
    }
}
