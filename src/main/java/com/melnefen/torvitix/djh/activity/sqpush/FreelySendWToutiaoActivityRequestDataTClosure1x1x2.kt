/*
 * Fills the request body with the JSON of the activity's mFreelySendWttiaoBean, read when the
 * request is built; this is the same body the other submit block produces.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert

// 提交发布请求体
internal class FreelySendWToutiaoActivityRequestDataTClosure1x1x2(
    private val activity: FreelySendWToutiaoActivity,
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(activity.mFreelySendWttiaoBean))
    }
}
