/*
 * Configures a Sketch display request for a circular or rounded image when invoked with the
 * component registry builder. It tags the view with the url, adds a circle crop when asked, and
 * adds rounded corners with exact resize precision when any radius is set. It then sets one
 * drawable as both placeholder and error image. No GIF decoder is registered here.
 */
package com.app.utils.kt

import android.widget.ImageView
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.request.DisplayRequest
import com.github.panpf.sketch.resize.Precision
import com.github.panpf.sketch.transform.CircleCropTransformation
import com.github.panpf.sketch.transform.RoundedCornersTransformation
import com.melnefen.torvitix.djh.R

internal class KtUtilsDisplayClosure4x1(
    private val view: ImageView,
    private val url: String,
    private val isCircle: Boolean,
    private val builder: DisplayRequest.Builder,
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomLeftRadius: Float,
    private val bottomRightRadius: Float
) : ((ComponentRegistry.Builder) -> Unit) {

    override fun invoke(components: ComponentRegistry.Builder) {
        // The tag is replaced on every call, before any option is applied.
        view.tag = url
        if (isCircle) {
            builder.transformations(CircleCropTransformation())
        }
        // Any single non-zero radius turns rounding on. For example, radii 8, 0, 0, 0 round only
        // the top-left corner, while all zeros skip both the transformation and the precision
        // change.
        if (topLeftRadius != 0f
            || topRightRadius != 0f
            || bottomLeftRadius != 0f
            || bottomRightRadius != 0f
        ) {
            builder.transformations(
                RoundedCornersTransformation(
                    topLeftRadius,
                    topRightRadius,
                    bottomLeftRadius,
                    bottomRightRadius
                )
            )
            builder.resizePrecision(Precision.EXACTLY)
        }
        // A null result falls back to the default_loading resource for both images.
        val nightDrawable = getLoadingNightDrawable(view.resources)
        if (nightDrawable != null) {
            builder.placeholder(nightDrawable)
            builder.error(nightDrawable)
        } else {
            builder.placeholder(R.drawable.default_loading)
            builder.error(R.drawable.default_loading)
        }
    }

}
