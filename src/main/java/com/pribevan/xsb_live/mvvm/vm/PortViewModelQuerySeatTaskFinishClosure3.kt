/*
 * Adapter that passes the received TaskFinishStatus, including null, unchanged to the onSuccess
 * function given at construction.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.TaskFinishStatus

internal class PortViewModelQuerySeatTaskFinishClosure3(private val onSuccess: (TaskFinishStatus?) -> Unit) : Function1<TaskFinishStatus?, Unit> {
    override operator fun invoke(p1: TaskFinishStatus?) {
        onSuccess(p1)
    }
}
