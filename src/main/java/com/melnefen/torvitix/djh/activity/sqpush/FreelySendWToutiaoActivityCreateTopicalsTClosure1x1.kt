/*
 * Sets the request body to the JSON form of the stored InsertModel, and is meant as the block for
 * a request.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.view.edittext.InsertModel

internal class FreelySendWToutiaoActivityCreateTopicalsTClosure1x1(
    private val insert: InsertModel
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json(Convert.toJson(insert))
    }
}
