/*
 * Collects history into the activity's callback while the owner is resumed, and counts how many
 * times collection ends.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * RESUMED 时收集 history；retryTime 为 -1 时不限次数，否则结束次数达到 retryTime 后取消外层协程
 */
class AppClockSignMainActivityColletInlinedLaunchWhenResumedDefaultClosure(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: AppClockSignMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isForever = retryTime == -1
        var retryCount = 0
        // repeatOnLifecycle restarts this block each time the owner enters RESUMED and cancels it
        // on leaving, so finally runs once per pause.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED){
            try {
                activity.viewModel.history.collect(AppClockSignMainActivityColletClosure3x1(activity))

            }finally {
                if(!isForever){
                    retryCount++
                    if(retryCount >= retryTime){
                        // With retryTime 2, the second exit gives 2 >= 2 and cancels the passed
                        // scope, while 0 cancels on the first exit.
                        scope.cancel()
                    }
                }
            }
        }
    }
}
