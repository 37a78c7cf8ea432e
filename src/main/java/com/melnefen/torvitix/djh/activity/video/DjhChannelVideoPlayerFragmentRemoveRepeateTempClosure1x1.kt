/*
 * Predicate that is true for any VideoBean whose id equals the captured bean's id, compared with
 * ==.
 */
package com.melnefen.torvitix.djh.activity.video

import com.melnefen.torvitix.djh.bean.video.VideoBean

internal class DjhChannelVideoPlayerFragmentRemoveRepeateTempClosure1x1(private val add: VideoBean) : Function1<VideoBean, Boolean> {
    override fun invoke(all: VideoBean): Boolean {
        return add.id == all.id
    }
}
