/*
 * Reports a failed related-user search by emitting the captured throwable as an Error state on the
 * view model's fusionuser flow.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

//相关用户搜索请求失败
internal class DjhFusionSearchViewModelSearchUserClosure4x1(
    private val model: DjhFusionSearchViewModel,
    private val it: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.fusionuser.emit(BaseViewModel.StateController.Error(it))
    }
}
