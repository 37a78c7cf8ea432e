/*
 * Emits the captured Throwable, wrapped in StateController.Error, to the view model's videoList
 * flow when invoked within a coroutine scope.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetVideoListClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.videoList.emit(BaseViewModel.StateController.Error(error))
    }
}
