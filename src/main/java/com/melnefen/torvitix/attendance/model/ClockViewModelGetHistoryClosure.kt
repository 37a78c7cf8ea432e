/*
 * Fetches attendance history and emits it to the view model's history flow as a success state,
 * suspending until the request on the IO dispatcher finishes.
 */
package com.melnefen.torvitix.attendance.model

import android.text.TextUtils
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class ClockViewModelGetHistoryClosure(private val mounth: String, private val model: ClockViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val Url: String
        // An empty month requests the whole history path; otherwise the month is appended as one
        // more path segment.
        if (!TextUtils.isEmpty(mounth)){
            Url="/oa/attendance/$mounth"
        }else{
            Url="/oa/attendance"
        }
        val history1 = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob(),
            block = ClockViewModelGetHistoryInvokeSuspendInlinedGetDefaultClosure1x1(Url, null, null))).await()

        model.history.emit(BaseViewModel.StateController.Success(history1))
    }
}
