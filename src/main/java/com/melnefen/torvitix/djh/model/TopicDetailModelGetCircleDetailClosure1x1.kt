/*
 * Configures a body request with a JSON body: a CircleJoinRequestBean whose list holds only the
 * model's topicDetailId, serialized by Convert.toJson.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.CircleJoinRequestBean

internal class TopicDetailModelGetCircleDetailClosure1x1(
    private val model: TopicDetailModel
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(CircleJoinRequestBean(arrayListOf(model.topicDetailId))))
    }
}
