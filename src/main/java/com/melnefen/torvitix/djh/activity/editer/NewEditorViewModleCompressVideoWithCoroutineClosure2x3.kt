/*
 * Cancels and releases the given video editer when invoked; the passed throwable, possibly null,
 * is ignored.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.tencent.ugc.TXVideoEditer

internal class NewEditorViewModleCompressVideoWithCoroutineClosure2x3(private val videoEditer: TXVideoEditer) :
    ((Throwable?) -> Unit) {
    override fun invoke(e: Throwable?) {
        videoEditer.apply {
            cancel()
            release()
        }
    }

}
