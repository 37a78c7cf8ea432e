/*
 * Reports a failed load on the view model's jianbaoList flow by emitting the captured Throwable
 * wrapped in StateController.Error; the scope argument is not used.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class WenzhangViewModelGetJianbanListClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.jianbaoList.emit(BaseViewModel.StateController.Error(error))
    }
}
