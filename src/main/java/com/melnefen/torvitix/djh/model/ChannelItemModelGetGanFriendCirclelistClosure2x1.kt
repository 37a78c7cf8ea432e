/*
 * Suspend lambda object that turns a failure into an Error state wrapping the given throwable and
 * emits it into the model's ganFriendCirclelist flow.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelItemModelGetGanFriendCirclelistClosure2x1(
    private val model: ChannelItemModel,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.ganFriendCirclelist.emit(BaseViewModel.StateController.Error(throwable))
    }
}
