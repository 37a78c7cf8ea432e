/*
 * Turns an untyped follow-list ApiCallback into three optional lambdas. On success the result is
 * cast to FollowDetail, passed on, then flagged as followed and stored in
 * FollowUtils.followsDataList.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.callback.ApiCallback
import com.pribevan.mvp.bean.FollowDetail

class FollowUtilsGetFollowListClosure1x1 constructor(private val cancelCallback: (() -> Unit)?,
                                     private val errorCallback: ((msg: String?, code: Int) -> Unit)?,
                                     private val successCallback: ((data: List<FollowDetail>) -> Unit)?) : ApiCallback<Any?> {


    override fun onCancel() {
        cancelCallback?.invoke()
    }

    override fun onError(errMsg: String?, errCode: Int) {
        errorCallback?.invoke(errMsg, errCode)
    }

    override fun onSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        onSuccess(data as List<FollowDetail>?)
    }

    fun onSuccess(data: List<FollowDetail>?) {
        // This runs before the loop sets isFollow, so the lambda sees the flags as they arrived. A
        // null result reaches the lambda as an empty list and leaves followsDataList unchanged.
        successCallback?.invoke(data ?: emptyList())
        data?.run {
            for (item in this) {
                item.isFollow = true
            }
            FollowUtils.followsDataList = this.toMutableList()
        }
    }
}
