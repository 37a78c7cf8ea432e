/*
 * Describes an image as a Parcelable value holding height, width, size, url and type.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(
    val h: Int, val url: String, val w: Int, val type: String, val size: Int
) : Parcelable {
    /**
     * Defaults set every number to zero and every string to empty.
     */
    constructor() : this(0, "", 0, "", 0)
}
