/*
 * Serializes the captured StatsPostBean with Convert.toJson and sets that string as the JSON body
 * of the BodyRequest passed in.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.StatsPostBean

internal class DjhChannelVideoPlayerFragmentGetContentStatsTClosure1x1(private val bean: StatsPostBean) : Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(bean))
    }
}
