/*
 * Wraps CreateTaskFactory requests in callbacks: getNet takes any typed task plus success and
 * failure lambdas, and getPublishType runs one fixed request. In each callback object, the
 * MvpNetResult annotation marks which method receives a success or a failure.
 */
package com.tormenix.xsb_richEditText

import com.core.network.BaseTask
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.response.PublishNewImageTextTypeResponse
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

fun <T> getNet(
    baseTask: BaseTask<RT<T>>,
    successGet: ((responseData: T) -> Unit) = {},
    failGet: ((msg: String, code: Int) -> Unit) = { _, _ -> }
) {
    CreateTaskFactory.createTask(
        object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                // A null message reaches failGet as an empty string.
                failGet(msg ?: "", code)
            }

            @MvpNetResult
            fun onNetSuccess(response: T) {
                successGet(response)
            }
        },
        baseTask,
        0
    )
}

fun getPublishType(success: (PublishNewImageTextTypeResponse) -> Unit) {
    // Failures are ignored, and a null response skips the success callback.
    val baseTask = NetApiInstance.netApi.s()
    CreateTaskFactory.createTask(object : NetGoCallBack() {
        @MvpNetResult(isSuccess = false)
        fun onFail(msg: String?, code: Int) {
        }

        @MvpNetResult
        fun onNetSuccess(response: Any?) {
            if (response != null) {
                success(response as PublishNewImageTextTypeResponse)
            }
        }
    }, baseTask, 0)
}
