/*
 * A suspend callback that ignores the scope it receives and emits the stored error to the view
 * model's cityList as a StateController.Error.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetCityClosure2x1(
    private val viewModel: WenzhangViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cityList.emit(BaseViewModel.StateController.Error(error))
    }
}
