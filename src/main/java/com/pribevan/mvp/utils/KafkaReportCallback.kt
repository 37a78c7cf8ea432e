/*
 * Logs the result of a console Kafka report request under the helper's tag along with the request
 * map, then calls the optional onSuccess or onFail lambda. A failure whose message is exactly
 * "数据已接收" counts as success.
 */
package com.pribevan.mvp.utils

import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * 中控台 kafka 消息上报回调
 */
internal class KafkaReportCallback(
    private val helper: KafkaReportHelper,
    private val requestMap: Map<*, *>?,
    private val onSuccess: (() -> Unit)?,
    private val onFail: ((error: String?, code: Int) -> Unit)?
) : NetGoCallBack() {

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        LogUtils.i(helper.TAG, "中控台上报 ====>success \n $requestMap")
        onSuccess?.invoke()
    }

    /**
     * 网络请求失败，msg 为"数据已接收"时按成功处理
     *
     * @param msg  错误提示
     * @param code msg对应的code
     */
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int): Unit {
        LogUtils.i(
            helper.TAG,
            "中控台上报 ====> failed $msg $code \n $requestMap"
        )
        // Case-sensitive match; a null msg does not match and reaches onFail.
        if (msg.equals("数据已接收", false)) {
            onSuccess?.invoke()
        } else {
            onFail?.invoke(msg, code)
        }
    }
}
