/*
 * Compresses the activity's pictures while the owner is at least STARTED, then posts the files to
 * the activity's handler as a Message with what 0. repeatOnLifecycle runs the block again each
 * time the owner comes back to STARTED, so a counter in the finally block limits how many runs are
 * allowed.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class FreelySendWToutiaoActivityCompressImageInlinedLaunchWhenStartDefaultClosure(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: FreelySendWToutiaoActivity,
    private val picList: ArrayList<File>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is declared outside the block so the count carries across restarts.
        var times = 0
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                //压缩图片
                val compressFiles = activity.compressFiles(picList)
                val message = Message()
                message.obj = compressFiles
                message.what = 0
                activity.mHandler.sendMessage(message)
                // Cancelling after a successful send ends the work after one delivery.
                scope.cancel()
            } finally {
                // stop once the retry limit is reached (-1 means unlimited)
                if (retryTime != -1 && ++times >= retryTime) {
                    scope.cancel()
                }
            }
        }
    }
}
