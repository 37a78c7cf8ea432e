/*
 * Passes any error from the like request scope to the activity's onError handler.
 */
package com.melnefen.torvitix.djh.activity.message

import com.drake.net.scope.AndroidScope

class MessageTypeListActivityAddCommentLikeClosure1x2(private val activity: MessageTypeListActivity) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {
        activity.onError(it)
    }
}
