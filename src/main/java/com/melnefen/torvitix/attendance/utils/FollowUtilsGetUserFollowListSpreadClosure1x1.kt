/*
 * Delivers a user's follow list to optional lambdas and treats the caller's own list differently
 * from another user's. When isSelf is set, every item is marked followed and the list replaces
 * FollowUtils.followsDataList. Otherwise each item's flag comes from FollowUtils.checkFollowCache.
 * A null result skips the success lambda entirely.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.callback.ApiCallback
import com.pribevan.mvp.bean.FollowDetail

/**
 *
 * Description : 用户关注列表
 *
 */
class FollowUtilsGetUserFollowListSpreadClosure1x1(private val cancelCallback: (() -> Unit)?,
                                   private val errorCallback: ((msg: String?, code: Int) -> Unit)?,
                                   private val isSelf: Boolean,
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
        data?.run {
            if (isSelf) {
                for (item in this) {
                    item.isFollow = true
                }
                FollowUtils.followsDataList = this.toMutableList()
            }else{
                for (item in this) {
                    // A null id is passed as -1. Another user's list never touches
                    // followsDataList, and the lambda below receives the items with their flags
                    // already set.
                    item.isFollow = FollowUtils.checkFollowCache(item.id?: -1)
                }
            }
            successCallback?.invoke(this)
        }
    }
}
