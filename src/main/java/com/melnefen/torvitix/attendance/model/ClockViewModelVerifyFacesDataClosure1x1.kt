/*
 * Serializes the given verifyFacesBean to JSON and sets it as the body of whichever request it is
 * invoked with.
 */
package com.melnefen.torvitix.attendance.model

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.bean.verifyFacesBean
import com.melnefen.torvitix.attendance.utils.Convert

internal class ClockViewModelVerifyFacesDataClosure1x1(private val fdata: verifyFacesBean) : (BodyRequest) -> Unit{
    override fun invoke(post: BodyRequest) {
        post.json(Convert.toJson(fdata))
    }

}
