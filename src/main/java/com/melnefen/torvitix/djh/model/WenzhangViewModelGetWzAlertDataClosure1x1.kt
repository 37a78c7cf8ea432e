/*
 * Copies each key and value pair returned by the view model's addHeader() onto a BodyRequest; it
 * sets no body, path or method.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest

internal class WenzhangViewModelGetWzAlertDataClosure1x1(
    private val model: WenzhangViewModel,
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        for ((key, value) in model.addHeader()) {
            request.addHeader(key, value)
        }
    }
}
