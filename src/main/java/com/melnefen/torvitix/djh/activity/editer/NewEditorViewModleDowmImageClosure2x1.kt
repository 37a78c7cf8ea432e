/*
 * Suspending block that reports a failed image download by emitting an Error state, wrapping the
 * given throwable, into the view model's downImage flow.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class NewEditorViewModleDowmImageClosure2x1(
    private val viewModel: NewEditorViewModle,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downImage.emit(
            BaseViewModel.StateController.Error(throwable)
        )
    }
}
