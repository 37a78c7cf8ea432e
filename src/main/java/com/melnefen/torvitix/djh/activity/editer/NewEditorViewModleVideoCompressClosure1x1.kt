/*
 * Collects the view model's compressProgressFlow and passes each value to onProgress.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewEditorViewModleVideoCompressClosure1x1(
    private val viewModel: NewEditorViewModle,
    private val onProgress: (Float) -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Forwards each compression progress value to the main thread
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the coroutine is cancelled; each value waits for
        // its main-thread callback before the next is taken.
        viewModel.compressProgressFlow.collect { progress ->
            withContext(Dispatchers.Main) {
                onProgress(progress)
            }
        }
    }

}
