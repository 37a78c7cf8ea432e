/*
 * A no-argument function object that creates a new VideoSelectAdapter on every invocation.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import com.melnefen.torvitix.djh.activity.sendvideo.adapter.VideoSelectAdapter

internal object VideoThumbFragmentLocalAdapterClosure2 : () -> VideoSelectAdapter {
    override fun invoke(): VideoSelectAdapter = VideoSelectAdapter()
}
