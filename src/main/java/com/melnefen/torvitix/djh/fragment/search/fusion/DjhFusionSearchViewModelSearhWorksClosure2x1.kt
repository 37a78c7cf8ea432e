/*
 * A suspend function object that, when invoked in a coroutine, emits an Error state wrapping the
 * stored throwable into the view model's works flow.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class DjhFusionSearchViewModelSearhWorksClosure2x1(private val model:DjhFusionSearchViewModel, private val error:Throwable) : suspend (CoroutineScope) -> Unit {

    /**
     * 作品搜索失败时发送错误状态
     */
    override suspend fun invoke(scope: CoroutineScope){
        model.works.emit(BaseViewModel.StateController.Error(error))
    }

}
