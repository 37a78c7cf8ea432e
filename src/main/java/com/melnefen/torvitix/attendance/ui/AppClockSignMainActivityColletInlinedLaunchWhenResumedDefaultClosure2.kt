/*
 * Once the owner is resumed, registers an observer for verifyFacesCall with the activity as
 * lifecycle owner, then cancels the passed scope.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * RESUMED 时注册一次 verifyFacesCall 观察者，随后取消外层协程
 */
class AppClockSignMainActivityColletInlinedLaunchWhenResumedDefaultClosure2(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: AppClockSignMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isForever = retryTime == -1
        var retryCount = 0
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED){
            try {
                // The observer is tied to the activity's lifecycle rather than to this coroutine,
                // so it stays registered after the block ends.
                activity.viewModel.verifyFacesCall
                    .observe(activity, AppClockSignMainActivitySamAndroidxLifecycleObserverClosure0(AppClockSignMainActivityColletClosure4x1(activity)))
                // The scope is cancelled whatever retryTime is, so the counting in finally only
                // adds a second cancel.
                scope.cancel()
            }finally {
                if(!isForever){
                    retryCount++
                    if(retryCount >= retryTime){
                        scope.cancel()
                    }
                }
            }
        }
    }
}
