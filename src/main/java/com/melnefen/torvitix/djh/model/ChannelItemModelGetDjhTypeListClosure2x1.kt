package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the failure of the type list request into [ChannelItemModel.djhTypeList].
 */
internal class ChannelItemModelGetDjhTypeListClosure2x1(
    private val model: ChannelItemModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    /**
     * Called with the error caught from the type list request; the state is emitted, not thrown,
     * so collectors of djhTypeList see the failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.djhTypeList.emit(BaseViewModel.StateController.Error(error))
    }
}
