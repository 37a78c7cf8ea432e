/*
 * Singleton that only registers a GIF drawable decoder on a display request builder. It picks the
 * decoder by SDK level and sets no placeholder or error drawable.
 */
package com.melnefen.torvitix.attendance.utils

import android.os.Build
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest

internal object KtFlowDisplayResourceClosure : Function1<DisplayRequest.Builder, Unit> {

    override fun invoke(displayImage: DisplayRequest.Builder) {
        displayImage.components {
            // API 28 and newer use the animated-drawable decoder, and older releases use the movie
            // decoder.
            addDrawableDecoder(if (Build.VERSION.SDK_INT >= 28) {
                GifAnimatedDrawableDecoder.Factory()
            } else {
                GifMovieDrawableDecoder.Factory()
            })
        }
    }
}
