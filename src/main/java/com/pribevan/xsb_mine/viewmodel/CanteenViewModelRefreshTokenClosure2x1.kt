/*
 * Coroutine body that reports a failure by wrapping the captured throwable in
 * StateController.Error and emitting it into the view model's refreshCode flow.
 */
package com.pribevan.xsb_mine.viewmodel

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class CanteenViewModelRefreshTokenClosure2x1(
    private val viewModel: CanteenViewModel,
    private val throwable: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshCode.emit(BaseViewModel.StateController.Error(throwable))
    }
}
