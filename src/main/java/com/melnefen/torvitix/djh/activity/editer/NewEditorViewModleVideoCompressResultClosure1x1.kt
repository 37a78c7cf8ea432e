/*
 * A coroutine block that compresses the video at path through the view model and returns the
 * string that call yields.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

internal class NewEditorViewModleVideoCompressResultClosure1x1(
    private val viewModel: NewEditorViewModle,
    private val path: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        return viewModel.compressVideoWithCoroutine(path)
    }
}
