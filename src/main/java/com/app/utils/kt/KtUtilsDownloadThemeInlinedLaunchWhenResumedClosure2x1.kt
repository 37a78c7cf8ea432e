/*
 * Runs as a suspend block that cancels the captured launch scope and then updates a retry counter
 * shared through an AtomicReference.
 */
package com.app.utils.kt

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 取消任务，并检查重试次数，如果超过最大重试次数则取消任务
 */
class KtUtilsDownloadThemeInlinedLaunchWhenResumedClosure2x1(
    internal val launchScope: CoroutineScope,
    internal val retryTime: Int,
    internal val retryCount: AtomicReference<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The counting below sits in finally, so it still runs if this cancel throws.
            launchScope.cancel()
        } finally {
            //retryTime==-1无限重试，不进行计数也不取消
            if (retryTime != -1) {
                // A null counter counts as zero; with retryTime 3 and a stored 2, count becomes 3
                // and the scope is cancelled.
                val count = (retryCount.get() ?: 0) + 1
                retryCount.set(count)
                if (count >= retryTime) {
                    launchScope.cancel()
                }
            }
        }
    }
}
