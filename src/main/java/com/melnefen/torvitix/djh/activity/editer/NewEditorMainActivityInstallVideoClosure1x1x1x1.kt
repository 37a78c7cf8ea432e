/*
 * Suspend block that passes hpath and the cache path to the activity's deleteCache, ignoring its
 * scope argument.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

internal class NewEditorMainActivityInstallVideoClosure1x1x1x1(
    private val cachePath: String?,
    private val activity: NewEditorMainActivity,
    private val hpath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null cachePath makes this a no-op.
        cachePath?.let {
            activity.deleteCache(hpath, it, 1)
        }
    }
}
