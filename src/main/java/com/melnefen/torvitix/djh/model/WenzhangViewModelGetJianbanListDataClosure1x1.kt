/*
 * Configures a POST body request for a given channelid. It copies every key and value pair from
 * the view model's addHeader() onto the request, then sets the request body to the JSON form of a
 * WzDiaoChaPost.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.wz.WzDiaoChaPost

internal class WenzhangViewModelGetJianbanListDataClosure1x1(
    private val model: WenzhangViewModel,
    private val channelid: String,
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        for ((key, value) in model.addHeader()) {
            request.addHeader(key, value)
        }
        request.json(
            Convert.toJson(
                WzDiaoChaPost(channelid, "")
            )
        )
    }
}
