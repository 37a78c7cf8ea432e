/*
 * Serialises the InsertModel with Convert.toJson and sets that JSON as the body of the given
 * BodyRequest.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.view.edittext.InsertModel

internal class SendVideoMainActivityCreateTopicalsTClosure1x1(private val insert:InsertModel):(BodyRequest)-> Unit{
    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(insert))
    }
}
