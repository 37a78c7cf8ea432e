/*
 * Fetches one page of the topic list on IO through async and NetDeferred and waits for it. It then
 * emits a Success state to the model's list flow, carrying the url, the page index and the result.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// 请求当前页数据并发送成功状态
internal class TopicDetailModelGetListClosure(
    private val url: String,
    private val model: TopicDetailModel,
    private val refresh: RefreshType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: with pageIndex 3, the path is url followed by 20-3.
        val api = url + "20-" + model.pageIndex
        val listResult = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = TopicDetailModelGetListInvokeSuspendInlinedGetDefaultClosure1x1(api, null, null)
            )
        ).await()
        // This runs only after await returns, so if the request throws, no Success is emitted.
        model.list.emit(
            BaseViewModel.StateController.Success(ListData(url, model.pageIndex, listResult), refresh)
        )
    }
}
