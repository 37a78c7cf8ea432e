package com.melnefen.torvitix.djh.activity.sendvideo

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure2x1(
    private val scope:CoroutineScope,
    private val retryTime:Int,
    private val retryCount:AtomicReference<Int?>,
    private val activity:SendVideoMainActivity,
    private val fid:String
) : suspend (CoroutineScope) -> Unit {
    /**
     * One thumbnail attempt: the cover is shown only when fetchData returns 0.
     */
    override suspend fun invoke(currentScope: CoroutineScope) {
        try {
            val result = activity.fetchData(fid)
            if(result==0){
                activity.displayImageView()
                // A shown cover ends the attempts; a failed one is tried again on the next resume.
                scope.cancel()
            }
        }finally {
            // every attempt counts; stop once retryTime attempts are used up
            if(retryTime!=-1){
                val count = (retryCount.get() ?: 0) + 1
                retryCount.set(count)
                if (count >= retryTime) {
                    scope.cancel()
                }
            }
        }

    }
}
