/*
 * Loads one page of articles with examine=-1 through the library's Get helper on the given scope,
 * awaits the parsed list, and hands it to the optional success callback.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope

/**
 *
 *@Tip :未通过的文章列表加载
 */
internal class PersonalTabViewModelGetUnPassedDataKtClosure(
    private val onSuccess: ((List<ColunmNewsListBean>) -> Unit)?,
    private val size: Int?,
    private val page: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null size or page appears literally as null in the query string.
        onSuccess?.invoke(
            scope.Get<List<ColunmNewsListBean>>(
                RxBaseUrl.topics + "/manage/news?size=$size&page=$page&examine=-1"
            ).await()
        )
    }
}
