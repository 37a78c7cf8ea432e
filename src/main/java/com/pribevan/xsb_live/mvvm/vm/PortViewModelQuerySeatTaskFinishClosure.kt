/*
 * No-op handler for a TaskFinishStatus result that discards the value it receives.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.TaskFinishStatus

internal object PortViewModelQuerySeatTaskFinishClosure : Function1<TaskFinishStatus?, Unit> {
    override operator fun invoke(p1: TaskFinishStatus?) {
    }
}
