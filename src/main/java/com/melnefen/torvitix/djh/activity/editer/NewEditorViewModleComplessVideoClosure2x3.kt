/*
 * Rethrows any compression error unchanged, so it reaches the enclosing exception handling.
 */
package com.melnefen.torvitix.djh.activity.editer

/**
 * 功效：压缩视频失败时抛出异常
 */
internal object NewEditorViewModleComplessVideoClosure2x3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        throw error
    }

}
