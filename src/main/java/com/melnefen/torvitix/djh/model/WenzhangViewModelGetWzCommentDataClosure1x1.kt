/*
 * Configures a BodyRequest for the comment-list call by copying every header pair from the model's
 * addHeader() and setting a JSON body serialized from a WzListPostData built from cid and page.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.wz.WzListPostData

internal class WenzhangViewModelGetWzCommentDataClosure1x1(
    private val model: WenzhangViewModel,
    private val cid: String?,
    private val page: Int
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        model.addHeader().forEach { (key, value) -> request.addHeader(key, value) }
        // cid goes in the second slot with the first left null, the reverse of the reply request's
        // layout.
        val postData = WzListPostData(null, cid, page)//帖子评论
        val data = Convert.toJson(postData)
        request.json(data)
    }
}
