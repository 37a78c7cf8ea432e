/*
 * Configures a Sketch display request for an image view when invoked with the component registry
 * builder. It registers a GIF decoder chosen by platform version, sets the placeholder and error
 * images, and attaches a listener. Both images come from getLoadingNightDrawable for the view's
 * resources, or from the default_loading resource when that returns null.
 */
package com.app.utils.kt

import android.os.Build
import android.widget.ImageView
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.decode.GifAnimatedDrawableDecoder
import com.github.panpf.sketch.decode.GifMovieDrawableDecoder
import com.github.panpf.sketch.request.DisplayRequest
import com.github.panpf.sketch.request.DisplayResult
import com.github.panpf.sketch.request.Listener
import com.melnefen.torvitix.djh.R

internal class KtUtilsDisplayClosure1x1(
    private val view: ImageView,
    private val builder: DisplayRequest.Builder
) : ((ComponentRegistry.Builder) -> Unit) {

    override fun invoke(components: ComponentRegistry.Builder) {
        // Animated GIF decoding is only available from Android P on
        components.addDrawableDecoder(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                GifAnimatedDrawableDecoder.Factory() else GifMovieDrawableDecoder.Factory()
        )
        // A non-null drawable takes priority, and null falls back to the bundled resource id
        // below.
        val nightDrawable = getLoadingNightDrawable(view.resources)
        if (nightDrawable != null) {
            builder.placeholder(nightDrawable)
            // Using the same image for error keeps the loading image on screen when a load fails.
            builder.error(nightDrawable)
        } else {
            builder.placeholder(R.drawable.default_loading)
            builder.error(R.drawable.default_loading)
        }
        // Every callback has an empty body, so no request event triggers any action.
        builder.listener(object :
            Listener<DisplayRequest, DisplayResult.Success, DisplayResult.Error> {
            override fun onCancel(request: DisplayRequest) {
            }

            override fun onError(request: DisplayRequest, result: DisplayResult.Error) {

            }

            override fun onStart(request: DisplayRequest) {

            }

            override fun onSuccess(request: DisplayRequest, result: DisplayResult.Success) {

            }
        })
    }

}
