package com.pribevan.xsb.settings.utils

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.basebean.RT

/**
 * Sends the task through [NetGo]; without handlers the result and the failure are dropped.
 */
fun <T> netGo(
    task: BaseTask<RT<T>>,
    onSuccess: (T) -> Unit = NetGoUtilNetGoClosure,
    onFail: (String?, Int) -> Unit = NetGoUtilNetGoClosure2
) {
    NetGo.go(task, onSuccess, onFail)
}
