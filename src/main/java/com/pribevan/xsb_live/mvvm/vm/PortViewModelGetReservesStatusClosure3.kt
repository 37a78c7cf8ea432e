/*
 * Handler that shows the message as a toast when it is not null and ignores the integer code.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.toast

/**
 * 查询预约状态失败
 */
internal object PortViewModelGetReservesStatusClosure3 : Function2<String?, Int, Unit> {
    override operator fun invoke(msg: String?, code: Int) {
        msg?.toast()
    }
}
