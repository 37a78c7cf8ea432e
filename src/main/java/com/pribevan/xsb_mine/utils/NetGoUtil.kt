package com.pribevan.xsb_mine.utils

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.basebean.RT

/**
 * 发出请求: 成功时把 RT 的 data 交给 onSuccess, 失败时把原因与错误码交给 onFail
 */
fun <T> BaseTask<RT<T>>.netGo(
    onSuccess: (T?) -> Unit = NetGoUtilNetGoClosure,
    onFail: (String?, Int) -> Unit = NetGoUtilNetGoClosure2
) {
    NetGo.go(this, onSuccess, onFail)
}
