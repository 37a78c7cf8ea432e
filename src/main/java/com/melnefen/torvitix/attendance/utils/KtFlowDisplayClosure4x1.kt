/*
 * Component callback that shapes an image request for one ImageView and ignores the registry it is
 * given. It tags the view with the URL, optionally adds a circle crop, and adds rounded corners
 * with exact resizing when any radius is set. All changes land on the captured builder, along with
 * the default loading placeholder and error drawable.
 */
package com.melnefen.torvitix.attendance.utils

import android.widget.ImageView
import com.github.panpf.sketch.ComponentRegistry
import com.github.panpf.sketch.request.DisplayRequest
import com.github.panpf.sketch.resize.Precision
import com.github.panpf.sketch.transform.CircleCropTransformation
import com.github.panpf.sketch.transform.RoundedCornersTransformation
import com.melnefen.torvitix.attendance.R

internal class KtFlowDisplayClosure4x1(
    private val view: ImageView,
    private val url: String?,
    private val isCircle: Boolean,
    private val displayImage: DisplayRequest.Builder,
    private val topLeftRadius: Float,
    private val topRightRadius: Float ,
    private val bottomLeftRadius: Float ,
    private val bottomRightRadius: Float
) : Function1<ComponentRegistry.Builder, Unit> {

    override fun invoke(components: ComponentRegistry.Builder) {
        // The tag holds the URL this view was last asked to show, and a null URL sets the tag to
        // null.
        view.tag = url
        if (isCircle) {
            // isCircle does not skip the corner check below, so both transformation calls may run
            // on the same builder.
            displayImage.transformations(CircleCropTransformation())
        }
        // One non-zero radius is enough: radii 8, 0, 0, 0 still round the top-left corner. All
        // zeros skip both the corner transformation and the precision change.
        if (topLeftRadius != 0f || topRightRadius != 0f || bottomLeftRadius != 0f || bottomRightRadius != 0f) {
            displayImage.transformations(
                RoundedCornersTransformation(
                    topLeftRadius,
                    topRightRadius,
                    bottomLeftRadius,
                    bottomRightRadius
                )
            )
            // Exact precision is requested only together with rounded corners.
            displayImage.resizePrecision(Precision.EXACTLY)
        }
        displayImage.placeholder(R.drawable.default_loading).error(R.drawable.default_loading)
    }
}
