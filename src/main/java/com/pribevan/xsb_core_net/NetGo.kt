/*
 * Starts network tasks and routes each outcome into Kotlin lambdas. go and goSuccess take tasks
 * whose result is an RT envelope and hand them to CreateTaskFactory together with a callback
 * object. goGenerice instead attaches an ApiCallback to the task directly and then executes the
 * task itself.
 */
package com.pribevan.xsb_core_net

import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

object NetGo {

    /**
     * 请求网路数据，并设置回调
     * @param onSuccess 回调内提供的实体类是 RT 中的 Data 数据，即进入网络成功回调的数据
     * @param onFail 回调内提供的 String 是失败原因，Int 则是错误码
     */
    @JvmStatic
    fun <T> go(
        baseTask: BaseTask<RT<T>>,
        onSuccess: (T) -> Unit = {},
        onFail: (msg: String?, code: Int) -> Unit = { _, _ -> }
    ) {
        // NetGoGoClosure3 holds both lambdas, and it is passed to the factory with the task and
        // the third argument 0, the same value goSuccess uses.
        CreateTaskFactory.createTask(NetGoGoClosure3(onSuccess, onFail), baseTask, 0)
    }

    /**
     * 请求网路数据，并设置回调
     * @param onSuccess 回调内提供的是请求成功返回的数据
     * @param onFail 回调内提供的 String 是失败原因，Int 则是错误码
     */
    @JvmStatic
    fun <T> goGenerice(
        baseTask: BaseTask<T>,
        onSuccess: (T) -> Unit = {},
        onFail: (msg: String?, code: Int) -> Unit = { _, _ -> }
    ) {
        // The callback is set before exe below, so the task already has it when it runs.
        baseTask.setCallback(object : ApiCallback<T> {
            // A cancellation invokes neither onSuccess nor onFail.
            override fun onCancel() {
            }

            override fun onError(errMsg: String?, errCode: Int) {
                onFail.invoke(errMsg, errCode)
            }

            override fun onSuccess(data: T?) {
                // The cast to T is unchecked, so null data is passed on unchanged.
                onSuccess.invoke(data as T)
            }
        })
        baseTask.exe()
    }

    /**
     * 请求网路数据，并设置回调
     * @param onSuccess 回调内提供的实体类是 RT 中的 Data 数据，即进入网络成功回调的数据
     * @param onFail 回调内提供的 String 是失败原因，Int 则是错误码
     */
    @JvmStatic
    fun <T> goSuccess(
        baseTask: BaseTask<RT<T>>,
        onFail: ((msg: String?, code: Int) -> Unit)? = null,
        onSuccess: (T) -> Unit = {}
    ) {
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            // Both handlers are plain methods tagged with MvpNetResult, and isSuccess = false
            // marks the failure handler.
            @MvpNetResult
            fun onNetSuccess(response: T?) {
                onSuccess.invoke(response as T)
            }

            @MvpNetResult(isSuccess = false)
            fun onFailResult(msg: String?, code: Int) {
                // onFail may be null here, and then nothing runs on failure.
                onFail?.invoke(msg, code)
            }
        }, baseTask, 0)
    }


}
