/*
 * Runs as a suspend block: builds the paged under-review news URL, loads the list on the IO
 * dispatcher and passes it to the success callback.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * @description: 待审核数据请求操作类
 */
class PersonalTabViewModelGetUnderReviewDataKtClosure(
    private val onSuccess: ((List<ColunmNewsListBean>) -> Unit)?,
    private val size: Int?,
    private val page: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is requested when no success callback is given
        onSuccess?.let { success ->
            val url = RxBaseUrl.topics + "/manage/news?size=" + size + "&page=" + page + "&examine=0"
            // The new SupervisorJob, not scope's job, parents the async request; await suspends
            // until its list arrives.
            val list = NetDeferred(
                scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = PersonalTabViewModelGetUnderReviewDataKtInvokeSuspendInlinedGetDefaultClosure1x1(url, null, null)
                )
            ).await()
            // Runs back in the caller's context; a failure in await throws before this line.
            success.invoke(list)
        }
    }
}
