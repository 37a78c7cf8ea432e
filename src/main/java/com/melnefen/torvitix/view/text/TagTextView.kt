/*
 * Renders a TagItemView off screen into a bitmap and puts it in front of the TextView's text. The
 * view is measured without limits, laid out at its measured size and drawn into a bitmap that is
 * marginRight wider. The bitmap then becomes an ImageSpan over a leading space. Each call adds one
 * more tag in front, because the existing text and its spans are appended after it.
 */
package com.melnefen.torvitix.view.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.melnefen.torvitix.view.text.config.TagConfig
import com.melnefen.torvitix.view.text.view.TagItemView

/**
 * Draws the tag the config describes (a TagItemView) into a bitmap and puts it, as an image span,
 * in front of the TextView's current text.
 */
fun TextView.addTag(config: TagConfig) {
    // Writes the TextView's text size into the config, so the config keeps that size for later
    // calls.
    if (config.textSize == null) config.textSize = textSize
    val tagView = TagItemView(context)
    tagView.setConfig(config)
    tagView.setPadding(config.leftPadding, config.topPadding, config.rightPadding, config.bottomPadding)
    tagView.background = GradientDrawable().apply {
        setColor(config.backgroundColor)
        cornerRadius = config.radius
    }
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    tagView.measure(spec, spec)
    // At least 1px, because a bitmap cannot have zero width or height.
    val width = tagView.measuredWidth.coerceAtLeast(1)
    val height = tagView.measuredHeight.coerceAtLeast(1)
    tagView.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width + config.marginRight, height, Bitmap.Config.ARGB_8888)
    tagView.draw(Canvas(bitmap))
    val drawable = BitmapDrawable(resources, bitmap)
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    val builder = SpannableStringBuilder(" ").append(text)
    builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}
