/*
 * When run in a coroutine, emits an Error state wrapping the captured throwable into the model's
 * commentList flow, suspending until the emit completes.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetWzCommentClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.commentList.emit(BaseViewModel.StateController.Error(error))
    }
}
