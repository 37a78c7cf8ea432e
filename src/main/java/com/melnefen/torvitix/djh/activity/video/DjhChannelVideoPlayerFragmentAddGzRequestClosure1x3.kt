/*
 * Resets the fragment's isClickGz flag to false when invoked with no arguments.
 */
package com.melnefen.torvitix.djh.activity.video

internal class DjhChannelVideoPlayerFragmentAddGzRequestClosure1x3(private val fragment: DjhChannelVideoPlayerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isClickGz = false
    }
}
