/*
 * Runs an Api task after attaching request headers. go adds the live token as Authorization when
 * one is set, then passes the task and the success and failure callbacks to
 * CreateTaskFactory.createTask. goWithHeader first adds session and device headers and then
 * delegates to go, so its requests carry all three.
 */
package com.pribevan.xsb_live.mvvm.model.net

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

class Network {

    fun <T> go(
        baseTask: BaseTask<RT<T>>,
        success: ((T?) -> Unit) = { _ -> },
        doOnFail: ((message: String?, is404: Int) -> Unit) = { message, is404 -> }
    ) {
        // A null or empty token leaves the request without Authorization, so
        // PortViewModel.liveToken must be set before calls that need it.
        PortViewModel.liveToken?.let {
            if (it.isNotEmpty()) {

                baseTask.addHeader("Authorization", it)
            }
        }

        CreateTaskFactory.createTask(
            NetworkGoClosure4(
                success,
                doOnFail
            ), baseTask, 0
        )
    }

    /**
     * 默认携带deviceId和sessionId
     */
    fun <T> goWithHeader(
        baseTask: BaseTask<RT<T>>,
        onSuccess: ((T?) -> Unit) = { _ -> },
        onFail: ((message: String?, is404: Int) -> Unit) = { message, is404 -> }
    ) {
        XSBCoreApplication.getInstance().sessionId?.id?.let {
            if (it.isNotEmpty()) {
                // Added only when the session id is non-null and non-empty, whereas the device id
                // below is always added.
                baseTask.addHeader("X-SESSION-ID",  XSBCoreApplication.getInstance().sessionId.id)
            }
        }
        baseTask.addHeader("X-DEVICE-ID", MyDeviceInfo.getDeviceId())

        go(baseTask, onSuccess, onFail)
    }
}
