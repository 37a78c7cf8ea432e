/*
 * Fetches one page of topics and emits it into the model's zwhlist flow as a success state. Page 1
 * is emitted as a plain success. Every later page is tagged RefreshType.LoadMore.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Loads one page of the list and emits it: page 1 as a fresh result, later pages as load-more.
 */
internal class ChannelItemModelGetZwhListClosure(
    private val page: Int,
    private val model: ChannelItemModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The page number goes after the fixed "/7/20-" segment. For example, page 3 requests
        // "<topics>/7/20-3".
        val url = "${RxBaseUrl.topics}/7/20-$page"
        // The separate SupervisorJob keeps a request failure from cancelling the caller's scope.
        // The failure is thrown from await() instead.
        val list = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob(),
            block = ChannelItemModelGetZwhListInvokeSuspendInlinedGetDefaultClosure1x1(url, null, null)
        )).await()
        if (page == 1) {
            model.zwhlist.emit(BaseViewModel.StateController.Success(list))
        } else {
            model.zwhlist.emit(BaseViewModel.StateController.Success(list, RefreshType.LoadMore))
        }
    }
}
