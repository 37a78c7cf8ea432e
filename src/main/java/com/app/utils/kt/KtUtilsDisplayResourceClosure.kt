/*
 * Adds a GIF drawable decoder to a Sketch display request's components, choosing the decoder
 * factory by the device's Android version.
 */
package com.app.utils.kt

import android.os.Build
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest

internal object KtUtilsDisplayResourceClosure : (DisplayRequest.Builder) -> Unit {
    override fun invoke(displayImage: DisplayRequest.Builder) {
        displayImage.components {
            // GifAnimatedDrawableDecoder needs Android 9 (API 28) or newer
            addDrawableDecoder(
                if (Build.VERSION.SDK_INT >= 28) {
                    GifAnimatedDrawableDecoder.Factory()
                } else {
                    // Below API 28, for example on SDK 27, the version check fails and this
                    // Movie-based factory is added instead.
                    GifMovieDrawableDecoder.Factory()
                },
            )
        }
    }
}
