/*
 * Emits the given throwable to the view model's updateFace flow as an error state, the failure
 * counterpart of the face update request.
 */
package com.melnefen.torvitix.attendance.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ClockViewModelUpdataFaceRequestClosure2x1(private val model: ClockViewModel, private val throwable: Throwable) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateFace.emit(BaseViewModel.StateController.Error(throwable))
    }
}
