/*
 * Suspending block that emits the given throwable as an Error state on model.listall, the stream
 * the reply-list block fills on success.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommentModelGetCommentAllListClosure2x1(
    private val model: CommentModel,
    private val it: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.listall.emit(BaseViewModel.StateController.Error(it))
    }
}
