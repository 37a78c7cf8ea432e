/*
 * Emits the given throwable to the view model's history flow as an error state, the failure
 * counterpart of the history fetch.
 */
package com.melnefen.torvitix.attendance.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ClockViewModelGetHistoryClosure2x1(private val model: ClockViewModel, private val throwable: Throwable) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.history.emit(BaseViewModel.StateController.Error(throwable))
    }
}
