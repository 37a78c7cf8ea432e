/*
 * A BodyRequest setup block that adds every header returned by the view model's addHeader(), then
 * sets a JSON body built from a WzDiaoChaPost.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.wz.WzDiaoChaPost

internal class WenzhangViewModelGetDiaochaListDataClosure1x1(private val viewModel: WenzhangViewModel) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        viewModel.addHeader().forEach {
            request.addHeader(it.key,it.value)
        }
        // The body is set after the headers. It is serialized by Convert.toJson from constant
        // arguments, so every call sends the same payload.
        request.json(Convert.toJson(WzDiaoChaPost(tmid = "685a69d7f6413463012bf533",Tmpassword = "")))
    }
}
