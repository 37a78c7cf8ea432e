/*
 * Suspend lambda object that emits an Error state wrapping the given throwable into the model's
 * myCirclelist flow to signal a failed load.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelItemModelGetMyCirclelistClosure2x1(
    private val model: ChannelItemModel,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.myCirclelist.emit(BaseViewModel.StateController.Error(throwable))
    }
}
