/*
 * Builds a BodyRequest configurer that sets the body to the given FreelySendVideoBean as JSON
 * through Convert.toJson.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean

internal class SendVideoMainActivitySaveDratfsClosure2x1(private val bean: FreelySendVideoBean) : Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(bean))
    }
}
