/*
 * Reruns a suspend block each time the owner's lifecycle reaches STARTED, and cancels the caller's
 * scope after a normal finish or once the restart limit is reached.
 */
package com.melnefen.torvitix.attendance.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class KtFlowLaunchWhenStartClosure(
    private val owner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit,
    private val retryTime: Int
) : suspend (CoroutineScope) -> Unit {

    /** 此 [scope] 用于主动取消协程 */
    override suspend fun invoke(scope: CoroutineScope) {
        var retryCount = 0
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                block.invoke(this)
                scope.cancel()
            } finally {
                // With -1 there is no restart limit; otherwise each run is counted, even one cut
                // short by stopping, so retryTime 3 allows three starts.
                if (retryTime != -1) {
                    retryCount++
                    if (retryCount >= retryTime) scope.cancel()
                }
            }
        }
    }
}
