/*
 * A coroutine block that passes the stored exception to onError on whatever dispatcher launches
 * it.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

internal class NewEditorViewModleVideoCompressClosure1x3(
    private val onError: (Throwable) -> Unit,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onError(e)
    }
}
