/*
 * Suspending block that reports a failure by emitting the captured throwable to model.list as an
 * Error state.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommentModelGetCommentListClosure2x1(
    private val model: CommentModel,
    private val e: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.list.emit(BaseViewModel.StateController.Error(e))
    }
}
