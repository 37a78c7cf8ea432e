/*
 * Collects stateController into the activity's callback while the owner is at least started, and
 * counts how many times collection ends.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * STARTED 时收集 stateController；retryTime 为 -1 时不限次数，否则结束次数达到 retryTime 后取消外层协程
 */
class AppClockSignMainActivityColletInlinedLaunchWhenStartDefaultClosure(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: AppClockSignMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isForever = retryTime == -1
        var retryCount = 0
        // Each drop below STARTED cancels the collect and runs finally, and each return to STARTED
        // starts a new collect.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                activity.viewModel.stateController
                    .collect(AppClockSignMainActivityColletClosure1x1(activity))
            }finally {
                if(!isForever){
                    retryCount ++
                    if(retryCount >= retryTime){
                        // With retryTime 3, the third stop gives 3 >= 3 and cancels the passed
                        // scope, while -1 skips the count entirely.
                        scope.cancel()
                    }
                }
            }

        }
    }
}
