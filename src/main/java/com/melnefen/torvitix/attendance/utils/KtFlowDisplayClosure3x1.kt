/*
 * Component callback bound to one display request builder. When handed a registry, it adds a GIF
 * decoder suited to the device SDK and gives the bound builder the default loading drawable for
 * placeholder and error states.
 */
package com.melnefen.torvitix.attendance.utils

import android.os.Build
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest
import com.melnefen.torvitix.attendance.R

internal class KtFlowDisplayClosure3x1(
    private val displayImage: DisplayRequest.Builder
) : Function1<ComponentRegistry.Builder, Unit> {

    override fun invoke(components: ComponentRegistry.Builder) {
        components.addDrawableDecoder(
            if (Build.VERSION.SDK_INT >= 28) {
                GifAnimatedDrawableDecoder.Factory()
            } else {
                GifMovieDrawableDecoder.Factory()
            }
        )
        displayImage.placeholder(R.drawable.default_loading).error(R.drawable.default_loading)
    }
}
