/*
 * Requests one user's articles of a given select type and passes the returned list of
 * ColunmNewsListBean to onSuccess.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 获取用户的文章
 */
internal class PersonalTabViewModelGetArticleSelectedDataClosure(
    private val onSuccess: ((List<ColunmNewsListBean>) -> Unit)?,
    private val userId: Int,
    private val selectType: Int,
    private val size: Int?,
    private val page: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When onSuccess is null the argument is never evaluated, so no request is sent. A null
        // size or page prints as "null", e.g. size 10 and page null end the path in 10-null.
        onSuccess?.invoke(
            scope.Get<List<ColunmNewsListBean>>(
                "https://news.example/api/fusion/users/$userId/articles/$selectType/$size-$page"
            ).await()
        )
    }
}
