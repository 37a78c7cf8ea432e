/*
 * Loads one page of published articles by running the request asynchronously on the IO dispatcher,
 * awaiting the list and passing it to the optional success callback.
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
 *
 *@Tip :已发布的文章列表加载
 */
internal class PersonalTabViewModelGetPublishedDataKtClosure(
    private val onSuccess: ((List<ColunmNewsListBean>) -> Unit)?,
    private val size: Int?,
    private val page: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The SupervisorJob becomes the parent of the async, detaching it from the scope's own
        // job. A null size or page is interpolated as the text null in the query.
        onSuccess?.invoke(
            NetDeferred(
                scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = PersonalTabViewModelGetPublishedDataKtInvokeSuspendInlinedGetDefaultClosure1x1(
                        RxBaseUrl.topics + "/manage/news?size=$size&page=$page&examine=1&release=1",
                        null,
                        null
                    )
                )
            ).await()
        )

    }
}
