/*
 * A coroutine block that hands the stored result string to onComplete on whatever dispatcher
 * launches it.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

internal class NewEditorViewModleVideoCompressClosure1x2(
    private val onComplete: (String) -> Unit,
    private val result: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onComplete(result)
    }
}
