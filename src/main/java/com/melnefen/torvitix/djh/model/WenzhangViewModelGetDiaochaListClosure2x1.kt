/*
 * Publishes a failure to the view model's diaochaList flow: when invoked with a coroutine scope,
 * it wraps the captured Throwable in StateController.Error and emits it.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetDiaochaListClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.diaochaList.emit(BaseViewModel.StateController.Error(error))
    }
}
