/*
 * Stores a successful result, cast to a TopicalBean list, as a copy in
 * FollowUtils.topicalsFollowList. Cancel, error and a null result leave that list untouched.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.callback.ApiCallback
import com.pribevan.mvp.bean.TopicalBean

class FollowUtilsGetFreelyFollowListClosure1x1 : ApiCallback<Any?> {

    override fun onCancel() {
    }

    override fun onError(errMsg: String?, errCode: Int) {
    }

    override fun onSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        onSuccess(data as List<TopicalBean>?)
    }

    fun onSuccess(data: List<TopicalBean>?) {
        data?.run {
            FollowUtils.topicalsFollowList = this.toMutableList()
        }
    }
}
