/*
 * Adapts three optional lambdas to ApiCallback for a PersonalDetailResponse request, passing
 * cancel, the error message with its code, and the success data to the matching lambda.
 */
package com.melnefen.torvitix.djh.activity.message

import com.core.network.callback.ApiCallback
import com.pribevan.mvp.bean.PersonalDetailResponse

/**
 * A null lambda makes the matching callback do nothing.
 */
class MessageTypeListActivityReplyCommentClosure1x1(
        private val onCancel: (() -> Unit)?,
        private val onFailue: ((String?, Int) -> Unit)?,
        private val onSuccess: ((PersonalDetailResponse?) -> Unit)?,
) : ApiCallback<PersonalDetailResponse> {
    override fun onCancel() {
        onCancel?.invoke()
    }

    override fun onError(errMsg: String?, errCode: Int) {
        onFailue?.invoke(errMsg, errCode)
    }

    override fun onSuccess(data: PersonalDetailResponse?) {
        onSuccess?.invoke(data)
    }
}
