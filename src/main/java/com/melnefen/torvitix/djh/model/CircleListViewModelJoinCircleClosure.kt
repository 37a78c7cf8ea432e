package com.melnefen.torvitix.djh.model

import com.drake.net.Post
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the join request for a circle, then reports success and records the membership locally.
 */
internal class CircleListViewModelJoinCircleClosure(
    private val circleId: Int,
    private val onSuccess: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = RxBaseUrl.topics + "/circles/${circleId}/join"
        // await() suspends until the request finishes; if it throws, neither onSuccess nor
        // addJoinCircle runs, so local membership is recorded only after the server accepts the
        // join.
        scope.Post<String>(url).await()
        // The callback fires before the local membership is recorded.
        onSuccess?.invoke()
        UserUtils.addJoinCircle(circleId)
    }
}
