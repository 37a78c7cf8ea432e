/*
 * A UrlRequest setup block that calls the view model's addHeader() on each invocation and adds
 * every returned key-value pair as a request header.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.UrlRequest

internal class WenzhangViewModelGetCityDataClosure1x1(private val viewModel: WenzhangViewModel) :
    (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        viewModel.addHeader().forEach {
            request.addHeader(it.key, it.value)
        }
    }
}
