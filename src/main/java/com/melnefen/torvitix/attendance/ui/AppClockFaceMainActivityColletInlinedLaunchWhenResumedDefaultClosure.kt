/*
 * Collects the view model's updateFace flow into an UpdateFaceCollector whenever the owner reaches
 * RESUMED, and stops when it leaves that state. Each failure other than cancellation is counted
 * against retryTime and then rethrown.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 页面处于 RESUMED 时收集人脸提交结果
 *
 * @param retryTime 重试次数上限，-1 表示不限制
 */
class AppClockFaceMainActivityColletInlinedLaunchWhenResumedDefaultClosure(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: AppClockFaceMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var helper = 0
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                activity.viewModel.updateFace.collect(UpdateFaceCollector(activity))

            } catch (e: CancellationException) {
                // Leaving RESUMED or cancelling the scope raises this exception, so it passes
                // through and is not counted as a failure.
                throw e
            } catch (e: Throwable) {
                if (retryTime != -1) {
                    helper++
                    if (helper >= retryTime) {
                        // With retryTime 2, the second counted failure cancels the caller's scope.
                        // The count lives outside the repeated block, so it carries over between
                        // resumes.
                        scope.cancel()
                    }
                }
                throw e
            }
        }
    }
}
