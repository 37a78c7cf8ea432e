/*
 * Fetches one page of managed news with fixed examine and release flags, awaits the list and
 * passes it to the optional success callback. A null size or page is written into the URL as the
 * text "null".
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope

internal class PersonalTabViewModelGetOnlyMeVisibleDataKtClosure(
    private val onSuccess: ((List<ColunmNewsListBean?>?) -> Unit)?,
    private val size: Int?,
    private val page: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSuccess?.invoke(
            scope.Get<List<ColunmNewsListBean>>(
                "${RxBaseUrl.topics}/manage/news?size=${size}&page=${page}&examine=1&release=0"
            ).await()
        )
    }
}
