/*
 * Bridges a follow-list ApiCallback to optional cancel, error and success lambdas. On success the
 * result is cast, delivered, has every item marked followed, and is then cached as a copy in
 * FollowUtils.followsDataList.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.callback.ApiCallback
import com.pribevan.mvp.bean.FollowDetail

class FollowUtilsGetFollowListSpreadeClosure1x1(private val cancelCallback: (() -> Unit)?,
                               private val errorCallback: ((msg: String?, code: Int) -> Unit)?,
                               private val successCallback: ((data: List<FollowDetail>) -> Unit)?) : ApiCallback<Any?> {


    override fun onCancel() {
        cancelCallback?.invoke()
    }

    override fun onError(errMsg: String?, errCode: Int) {
        errorCallback?.invoke(errMsg, errCode)
    }

    override fun onSuccess(data: Any?) {
        // The cast is unchecked: a result that is not a List throws ClassCastException here, while
        // wrong element types only fail when items are read.
        @Suppress("UNCHECKED_CAST")
        onSuccess(data as List<FollowDetail>?)
    }

    fun onSuccess(data: List<FollowDetail>?) {
        successCallback?.invoke(data ?: emptyList())
        data?.run {
            for (item in this) {
                item.isFollow = true
            }
            FollowUtils.followsDataList = this.toMutableList()
        }
    }
}
