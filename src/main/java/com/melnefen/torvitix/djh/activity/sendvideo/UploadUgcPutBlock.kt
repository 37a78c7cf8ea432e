/*
 * Sets the request body to the video bean serialized as JSON, for use as a request-building block.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean

internal class UploadVideoFloatUploadUGCVideoClosure1x1x1(val bean: FreelySendVideoBean) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(bean))
    }
}
