/*
 * Serializes the held FreelySendVideoBean with Convert.toJson and sets it as the JSON body of the
 * given BodyRequest.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean

internal class UploadVideoFloatSaveDratfsClosure1x1x1(val bean: FreelySendVideoBean) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(bean))
    }
}
