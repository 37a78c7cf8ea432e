/*
 * Sets up the text live list request: it copies every header from the model's addHeader() onto the
 * request, then sets a JSON body built from cid and page, with the middle field of WzListPostData
 * left null.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.wz.WzListPostData

/**
 * 请求文字直播列表参数
 */
internal class WenzhangViewModelGetWzzbDataClosure1x1(
    private val model: WenzhangViewModel,
    private val cid: String?,
    private val page: Int
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        model.addHeader().forEach {
            request.addHeader(it.key, it.value)
        }
        request.json(Convert.toJson(WzListPostData(cid, null, page)))
    }
}
