/*
 * Request setup block that sets a form-urlencoded Content-Type header, then passes the captured
 * string to json.
 */
package com.pribevan.xsb_mine.viewmodel

import com.drake.net.request.BodyRequest

internal class CanteenViewModelGetHistoryDataClosure1x1(private val body: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setHeader("Content-Type", "application/x-www-form-urlencoded")
        request.json(body)
    }
}
