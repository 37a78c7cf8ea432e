/*
 * Reports a failed group request by emitting an Error state, wrapping the given throwable, into
 * the model's djhGroup flow.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the failure of the group request into [ChannelItemModel.djhGroup].
 */
internal class ChannelItemModelGetDjhGroupClosure2x1(
    private val model: ChannelItemModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.djhGroup.emit(BaseViewModel.StateController.Error(error))
    }
}
