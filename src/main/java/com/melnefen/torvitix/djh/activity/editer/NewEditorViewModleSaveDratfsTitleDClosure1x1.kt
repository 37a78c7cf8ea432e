/*
 * Request configurer that serializes the captured EditorReleaseRequest with Convert.toJson and
 * sets the result as the request's JSON body.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest

class NewEditorViewModleSaveDratfsTitleDClosure1x1(val data: EditorReleaseRequest) : (BodyRequest) -> Unit {

    override operator fun invoke(it: BodyRequest) {
        it.json(Convert.toJson(data))
    }
}
