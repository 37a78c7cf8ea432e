package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the failure of a list request as an error state.
 */
internal class ChannelItemModelGetZwhListClosure2x1(
    private val model: ChannelItemModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Whatever was thrown reaches the same flow as the loaded pages, so observers of zwhlist
        // see the error in place of a page.
        model.zwhlist.emit(BaseViewModel.StateController.Error(error))
    }
}
