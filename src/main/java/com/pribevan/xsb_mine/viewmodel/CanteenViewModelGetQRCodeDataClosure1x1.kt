/*
 * Request setup block that sets a form-urlencoded Content-Type header, then hands the captured
 * JSONObject to json.
 */
package com.pribevan.xsb_mine.viewmodel

import com.drake.net.request.BodyRequest
import org.json.JSONObject

internal class CanteenViewModelGetQRCodeDataClosure1x1(private val body: JSONObject) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setHeader("Content-Type", "application/x-www-form-urlencoded")
        request.json(body)
    }
}
