/*
 * Error callback for a failed detail request that emits the throwable, wrapped in Error, to the
 * view model's detailData.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.drake.net.scope.AndroidScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.launch

class NewEditorViewModleGetDetailDataClosure1x2(val viewModel: NewEditorViewModle) : (AndroidScope, Throwable) -> Unit {
    override operator fun invoke(p: AndroidScope, throwable: Throwable) {
        // This callback does not suspend, so emit runs in a new coroutine on viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.detailData.emit(BaseViewModel.StateController.Error(throwable))
        }
    }
}
