/*
 * Serializes the activity's release request into a request body as JSON.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert

internal class EditerSetCoverActivitySaveDraftsClosure1x1(val activity: EditerSetCoverActivity) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // The field is read when the request is built, not when this object is created.
        request.json(Convert.toJson(activity.mEditorReleaseRequest))
    }
}
