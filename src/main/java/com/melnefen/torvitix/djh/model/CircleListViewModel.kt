/*
 * Sends the circle requests to the topics server: a page of circles, leaving a circle and joining
 * one. The fetch and leave calls run inside scopeNetLife and report through optional callbacks,
 * with exceptions caught and passed to onError.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.scopeNetLife
import com.drake.net.Delete
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.newsdetail.RxBaseUrl

class CircleListViewModel : BaseViewModel() {

    fun getCircleListData(page: Int, onSuccess: ((List<CircleListResponse>) -> Unit)? = null, onError: (() -> Unit)? = null) {
        scopeNetLife {
            // The request is sent only when onSuccess is non-null; with null, nothing is fetched.
            onSuccess?.let {
                // The page size is fixed at 20 in the path, so page 3 requests "/circles/20-3".
                val body = Get<List<CircleListResponse>>(RxBaseUrl.topics + "/circles/20-$page")
                it.invoke(body.await())
            }
        }.catch {
            onError?.invoke()
        }
    }

    fun cancelJoinCircle(circleId: Int, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        scopeNetLife {
            val body = Delete<String>(RxBaseUrl.topics + "/circles/${circleId}/join")
            body.await()
            onSuccess?.invoke()
            // This runs only after the delete and onSuccess return without throwing; otherwise
            // catch calls onError and removeCircle is skipped.
            UserUtils.removeCircle(circleId)
        }.catch {
            onError?.invoke()
        }
    }

    fun joinCircle(circleId: Int, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        scopeNetLife(block = CircleListViewModelJoinCircleClosure(circleId, onSuccess))
            .catch(CircleListViewModelJoinCircleClosure2(onError))
    }

}
