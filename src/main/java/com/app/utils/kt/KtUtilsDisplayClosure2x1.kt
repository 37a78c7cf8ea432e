/*
 * Configures a Sketch display request when invoked with a component registry builder. It registers
 * a GIF decoder chosen by platform version, attaches the caller's listener if one was given, and
 * sets one drawable as both the placeholder and the error image. That drawable comes from
 * getLoadingNightDrawable for the view's resources, falling back to the default_loading resource
 * when it returns null. An empty listener is attached only when the caller passed none.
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

internal class KtUtilsDisplayClosure2x1(
    private val listener: Listener<DisplayRequest, DisplayResult.Success, DisplayResult.Error>?, private val builder: DisplayRequest.Builder,
    private val view: ImageView
) : ((ComponentRegistry.Builder) -> Unit) {

    override fun invoke(components: ComponentRegistry.Builder) {
        // Animated GIF decoding is only available from Android P on
        components.addDrawableDecoder(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                GifAnimatedDrawableDecoder.Factory() else GifMovieDrawableDecoder.Factory()
        )
        // A null listener skips this step and is handled by the check at the end of invoke.
        listener?.let {
            builder.listener(it)
        }
        // Placeholder and error share one source, so a failed load keeps showing the loading
        // image.
        val nightDrawable = getLoadingNightDrawable(view.resources)
        if (nightDrawable != null) {
            builder.placeholder(nightDrawable)
            builder.error(nightDrawable)
        } else {
            builder.placeholder(R.drawable.default_loading)
            builder.error(R.drawable.default_loading)
        }
        // This second listener has empty callbacks and changes no result.
        // Sketch 3.2 keeps a single listener, so this one is set only when the caller gave none.
        if (listener == null) builder.listener(object :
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
