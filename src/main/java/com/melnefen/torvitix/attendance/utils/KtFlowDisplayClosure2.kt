/*
 * Singleton applied to a Sketch display request builder. It opens the builder's components block,
 * adds a GIF decoder chosen by SDK level, and sets the shared loading drawable as placeholder and
 * error image.
 */
package com.melnefen.torvitix.attendance.utils

import android.os.Build
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest
import com.melnefen.torvitix.attendance.R

internal object KtFlowDisplayClosure2 : Function1<DisplayRequest.Builder, Unit> {

    override fun invoke(displayImage: DisplayRequest.Builder) {
        displayImage.components {
            addDrawableDecoder(
                if (Build.VERSION.SDK_INT >= 28) {
                    GifAnimatedDrawableDecoder.Factory()
                } else {
                    GifMovieDrawableDecoder.Factory()
                }
            )
            // This call sits inside the components lambda but targets the outer builder, so
            // placeholder and error are set only when that lambda runs.
            displayImage.placeholder(R.drawable.default_loading).error(R.drawable.default_loading)
        }
    }
}
