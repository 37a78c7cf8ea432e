/*
 * Loads one page of fan entries, either through getMyFansListSpread or for a given userId, and
 * sets each entry's follow flag from FollowUtils' cache before passing the list on. Each call
 * builds a task from the Api service, attaches a callback that forwards cancel, error and success
 * to the optional lambdas, then starts the task. A private list can be swapped in and broadcast
 * over the event bus under fansListStateKey.
 */
package com.melnefen.torvitix.attendance.utils

import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.FansResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

object FansUtils {
    private var selfFansList = mutableListOf<FansResponse>()
    private val TAG = "FansUtils_test"

    const val fansListStateKey: String = "fans_list_key"

    /**
     * Stores the given list by reference, so subscribers receive the same object that the cache
     * now holds.
     */
    private fun setSelfFansList(fansList: MutableList<FansResponse>) {
        this.selfFansList = fansList
        EventBusUtils.get(fansListStateKey)
            .post(this.selfFansList)
    }



    fun getMyFansListSpread(
        page: Int,
        onSuccess: ((MutableList<FansResponse>?) -> Unit)? = null,
        onError: ((String?, Int) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        val task: BaseTask<*> = CreateTaskFactory.createService(Api::class.java)
            .getMyFansListSpread(page)
        task.setCallback(object : ApiCallback<MutableList<FansResponse>> {
            override fun onCancel() {
                onCancel?.invoke()
            }

            override fun onError(errMsg: String?, errCode: Int) {
                onError?.invoke(errMsg, errCode)
            }

            override fun onSuccess(data: MutableList<FansResponse>?) {
                // Mark each fan with the locally cached follow state
                data?.forEach {
                    // A null id is looked up as -1 so the cache check still gets an Int; the
                    // result overwrites whatever isFollow the entry held.
                    it.isFollow = FollowUtils.checkFollowCache(it.id ?: -1)
                }
                onSuccess?.invoke(data)
            }
        })
        // The callback is attached before exe, so it is in place when the task starts.
        task.exe()
    }

    /**
     * Same flow as getMyFansListSpread, but the request also carries userId.
     */
    fun getUserFansListSpread(
        userId: Int,
        page: Int,
        onSuccess: ((MutableList<FansResponse>?) -> Unit)? = null,
        onError: ((String?, Int) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        val task: BaseTask<*> = CreateTaskFactory.createService(Api::class.java)
            .getUserFansListSpread(userId, page)
        task.setCallback(object : ApiCallback<MutableList<FansResponse>> {
            override fun onCancel() {
                onCancel?.invoke()
            }

            override fun onError(errMsg: String?, errCode: Int) {
                onError?.invoke(errMsg, errCode)
            }

            override fun onSuccess(data: MutableList<FansResponse>?) {
                // Mark each fan with the locally cached follow state
                data?.forEach {
                    it.isFollow = FollowUtils.checkFollowCache(it.id ?: -1)
                }
                onSuccess?.invoke(data)
            }
        })
        task.exe()
    }


}
