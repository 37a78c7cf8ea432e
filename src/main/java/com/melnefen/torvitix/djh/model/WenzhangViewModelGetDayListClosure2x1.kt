/*
 * A suspend callback that ignores the scope it receives and emits the captured error to the view
 * model's dayList as a StateController.Error state.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetDayListClosure2x1(
    private val viewModel: WenzhangViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dayList.emit(BaseViewModel.StateController.Error(error))
    }
}
