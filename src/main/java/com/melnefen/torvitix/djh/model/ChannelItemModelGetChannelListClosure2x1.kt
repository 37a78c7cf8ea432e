package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the failure of the channel list request into [ChannelItemModel.list].
 */
internal class ChannelItemModelGetChannelListClosure2x1(
    private val model: ChannelItemModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    /**
     * Called with the error caught from the channel list request; the state is emitted, not
     * thrown, so collectors of list see the failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.list.emit(BaseViewModel.StateController.Error(error))
    }
}
