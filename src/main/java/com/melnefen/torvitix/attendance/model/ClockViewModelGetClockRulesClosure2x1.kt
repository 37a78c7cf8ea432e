/*
 * Pushes an error state, each built from the same fixed message, to the view model's
 * stateController and oauserInfo.
 */
package com.melnefen.torvitix.attendance.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

// 网络异常
internal class ClockViewModelGetClockRulesClosure2x1(
    private val model: ClockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.stateController.emit(BaseViewModel.StateController.Error(Throwable("网络异常")))
        // Observers of the user info also see the failure, not only the general state.
        model.oauserInfo.emit(BaseViewModel.StateController.Error(Throwable("网络异常")))
    }
}
