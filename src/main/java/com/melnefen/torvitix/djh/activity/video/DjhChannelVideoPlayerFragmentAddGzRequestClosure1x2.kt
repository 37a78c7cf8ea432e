/*
 * Resets the fragment's isClickGz flag to false and ignores the message and code it receives.
 */
package com.melnefen.torvitix.djh.activity.video

internal class DjhChannelVideoPlayerFragmentAddGzRequestClosure1x2(private val fragment: DjhChannelVideoPlayerFragment) : Function2<String?, Int, Unit> {
    override fun invoke(message: String?, code: Int) {
        fragment.isClickGz = false
    }
}
