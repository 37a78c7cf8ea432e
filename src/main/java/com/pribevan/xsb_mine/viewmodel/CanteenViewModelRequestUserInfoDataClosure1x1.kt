/*
 * Request setup block that passes the captured JSONObject to json and sets no headers of its own.
 */
package com.pribevan.xsb_mine.viewmodel

import com.drake.net.request.BodyRequest
import org.json.JSONObject

internal class CanteenViewModelRequestUserInfoDataClosure1x1(private val body: JSONObject) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(body)
    }
}
