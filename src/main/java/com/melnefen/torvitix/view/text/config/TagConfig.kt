package com.melnefen.torvitix.view.text.config

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Look of one tag drawn in front of a TextView's text (see addTag). Sizes are pixels; a null text
 * size or image size follows the TextView's text size.
 */
class TagConfig(val type: Type) {
    var text: String? = null
    var textColor: Int = Color.WHITE
    var textSize: Float? = null
    var typeface: Typeface? = null
    var backgroundColor: Int = Color.TRANSPARENT
    var radius: Float = 0f
    var leftPadding: Int = 0
    var rightPadding: Int = 0
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var marginRight: Int = 0
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var imageAlignText: Orientation = Orientation.LEFT
    var textMarginImage: Int = 0
}
