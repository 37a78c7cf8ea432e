/*
 * Handler that shows the message as a toast when it is not null and ignores the integer code.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.toast

internal object PortViewModelWatchFinishClosure3 : Function2<String?, Int, Unit> {
        override fun invoke(msg: String?, code: Int) {
            msg?.toast()
        }


    }
