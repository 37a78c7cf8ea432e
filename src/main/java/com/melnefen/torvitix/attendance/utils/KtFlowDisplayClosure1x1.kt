/*
 * Sketch component callback that adds a GIF decoder to the registry it receives. It also gives the
 * captured display request builder the caller's drawable resource as both placeholder and error
 * image.
 */
package com.melnefen.torvitix.attendance.utils

import android.os.Build
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest

internal class KtFlowDisplayClosure1x1(
    private val displayImage: DisplayRequest.Builder,
    private val defRes: Int
) : Function1<ComponentRegistry.Builder, Unit> {

    override fun invoke(components: ComponentRegistry.Builder) {
        components.addDrawableDecoder(
            if (Build.VERSION.SDK_INT >= 28) {
                GifAnimatedDrawableDecoder.Factory()
            } else {
                GifMovieDrawableDecoder.Factory()
            }
        )
        // Unlike the decoder, these settings go to the captured builder, not the registry, and use
        // the defRes given at construction.
        displayImage.placeholder(defRes).error(defRes)
    }
}
