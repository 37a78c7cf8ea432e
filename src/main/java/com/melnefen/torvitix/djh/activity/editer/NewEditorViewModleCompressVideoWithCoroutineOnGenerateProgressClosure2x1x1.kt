/*
 * Suspending block that emits one stored compression progress value into the view model's
 * compressProgressFlow; the scope argument goes unused.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

internal class NewEditorViewModleCompressVideoWithCoroutineOnGenerateProgressClosure2x1x1(
    private val viewModel: NewEditorViewModle,
    private val progress: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.compressProgressFlow.emit(progress)
    }
}
