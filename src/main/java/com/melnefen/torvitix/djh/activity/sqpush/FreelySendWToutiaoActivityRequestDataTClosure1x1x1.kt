/*
 * Sets the request body to the activity's mFreelySendWttiaoBean as JSON, reading the bean only
 * when invoked, so changes made before the request runs are included.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert

// 提交修改请求体相关信息
internal class FreelySendWToutiaoActivityRequestDataTClosure1x1x1(
    private val activity: FreelySendWToutiaoActivity,
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(activity.mFreelySendWttiaoBean))
    }

}
