/*
 * Predicate that accepts a VideoBean only when nothing already in adapterData matches it.
 */
package com.melnefen.torvitix.djh.activity.video

import com.melnefen.torvitix.djh.bean.video.VideoBean

internal class DjhChannelVideoPlayerFragmentRemoveRepeateTempClosure(private val adapterData: MutableList<VideoBean>) : (VideoBean) -> Boolean {

    override fun invoke(add: VideoBean): Boolean {
        val matchesAdd = DjhChannelVideoPlayerFragmentRemoveRepeateTempClosure1x1(add)
        // An empty adapterData accepts every candidate.
        return adapterData.stream().noneMatch{
          matchesAdd(it)
        }
    }
}
