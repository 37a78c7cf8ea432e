/*
 * Collects verifyFaces into a VerifyFacesCollector while the owner is RESUMED, and stops when the
 * owner pauses. Any error that is not a cancellation increases a shared counter and is rethrown.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 页面处于 RESUMED 时收集人脸核验结果
 *
 * @param retryTime 重试次数上限，-1 表示不限制
 */
class AppClockFaceMainActivityColletInlinedLaunchWhenResumedDefaultClosure2(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: AppClockFaceMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var helper = 0
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                activity.viewModel.verifyFaces.collect(VerifyFacesCollector(activity))

            } catch (e: CancellationException) {
                // Lifecycle and scope cancellations must propagate unchanged, so they skip the
                // failure count.
                throw e
            } catch (e: Throwable) {
                if (retryTime != -1) {
                    helper++
                    if (helper >= retryTime) {
                        // With retryTime 1, the first failure cancels the scope. A retryTime of -1
                        // never reaches this line.
                        scope.cancel()
                    }
                }
                throw e
            }
        }
    }
}
