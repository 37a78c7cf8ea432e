/*
 * Suspending block that emits the captured throwable as an Error state to saveDratfTitle; it
 * ignores the scope it receives.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class NewEditorViewModleSaveDratfsTitleClosure2x1(val viewModel: NewEditorViewModle, val throwable: Throwable) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(it: CoroutineScope) {
        viewModel.saveDratfTitle.emit(BaseViewModel.StateController.Error(throwable))
    }
}
