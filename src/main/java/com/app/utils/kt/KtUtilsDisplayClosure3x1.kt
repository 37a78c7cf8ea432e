/*
 * Configures a Sketch display request with a caller-chosen fallback image when invoked with the
 * component registry builder. It registers a GIF decoder by platform version and sets the
 * placeholder and error images. Both use getLoadingNightDrawable's result for the view's resources
 * and defRes when that is non-null, else defRes itself.
 */
package com.app.utils.kt

import android.os.Build
import android.widget.ImageView
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest

internal class KtUtilsDisplayClosure3x1(
    private val view: ImageView,
    private val defRes: Int,
    private val builder: DisplayRequest.Builder,
) : ((ComponentRegistry.Builder) -> Unit) {

    override fun invoke(components: ComponentRegistry.Builder) {
        // Animated GIF decoding is only available from Android P on
        components.addDrawableDecoder(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                GifAnimatedDrawableDecoder.Factory() else GifMovieDrawableDecoder.Factory()
        )
        val nightLoading = getLoadingNightDrawable(view.resources, defRes)
        if (nightLoading != null) {
            builder.placeholder(nightLoading)
            builder.error(nightLoading)

        } else {
            // defRes is handed straight to the builder here, so it must be a valid drawable
            // resource id.
            builder.placeholder(defRes)
            builder.error(defRes)
        }
    }

}
