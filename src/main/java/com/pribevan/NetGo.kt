package com.pribevan

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.basebean.RT

/**
 * Sends the task through [NetGo]: the data inside RT goes to onSuccess, the reason and code of a
 * failure to onFail; without handlers both are dropped.
 */
fun <T> BaseTask<RT<T>>.go(
    onSuccess: (T) -> Unit = NetGoGoSuccessClosure,
    onFail: (String, Int) -> Unit = NetGoGoClosure2
) {
    NetGo.go(this, onSuccess, { msg, code -> onFail(msg ?: "", code) })
}
