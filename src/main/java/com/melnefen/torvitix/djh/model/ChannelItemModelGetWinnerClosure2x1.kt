/*
 * When invoked in a coroutine, sends an Error state built from the stored throwable through
 * model.winnerlist, suspending until emit returns.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelItemModelGetWinnerClosure2x1(
    private val model: ChannelItemModel,
    private val e: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.winnerlist.emit(BaseViewModel.StateController.Error(e))
    }
}
