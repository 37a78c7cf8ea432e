/*
 * Fetches the drafts box from the manage path under RxBaseUrl.topics and delivers the list to
 * onSuccess.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope

/**
 * 获取草稿箱
 */
internal class PersonalTabViewModelGetDraftsBoxDataKtClosure(
    private val onSuccess: ((List<ColunmNewsListBean>) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When onSuccess is null no request is made. Any exception thrown by await propagates, and
        // onSuccess is then skipped.
        onSuccess?.invoke(
            scope.Get<List<ColunmNewsListBean>>(
                "${RxBaseUrl.topics}/manage/news/drafts"
            ).await()
        )
    }
}
