package com.melnefen.torvitix.djh.activity.video

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.video.SearchRequest

/**
 * Puts the search request into the POST body as JSON.
 */
internal class DjhChannelVideoPlayerFragmentRequestNewsListTClosure1x1(
    private val bean: SearchRequest
) : (BodyRequest) -> Unit {

    /**
     * Sets the POST body to the JSON form of the whole SearchRequest, so it must run before the
     * request is built.
     */
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(bean))
    }
}
