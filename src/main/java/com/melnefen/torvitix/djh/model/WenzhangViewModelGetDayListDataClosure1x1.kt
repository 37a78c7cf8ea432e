/*
 * A BodyRequest setup block that calls addHeader() on the view model each time it runs and copies
 * every entry onto the request as a header.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest

internal class WenzhangViewModelGetDayListDataClosure1x1(private val viewModel: WenzhangViewModel) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        viewModel.addHeader().forEach {
            request.addHeader(it.key, it.value)
        }
    }
}
