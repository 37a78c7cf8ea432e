/*
 * A no-argument function object that builds and returns a new VideoThumbListAdapter on every call.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import com.melnefen.torvitix.djh.activity.sendvideo.adapter.VideoThumbListAdapter

internal object VideoThumbFragmentAdapterClosure2 : () -> VideoThumbListAdapter{
    override fun invoke(): VideoThumbListAdapter {
        return VideoThumbListAdapter()
    }
}
