/*
 * Cleans up after an image insert by passing hpath and the cache path to deleteCache; a null cache
 * path skips it.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlinx.coroutines.CoroutineScope

/**
 * 插入图片后清理缓存文件。
 */
internal class NewEditorMainActivityInstallImageClosure1x1x1(
    private val cachePath: String?,
    private val activity: NewEditorMainActivity,
    private val hpath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (cachePath != null) {
            activity.deleteCache(hpath, cachePath)
        }
    }
}
