/*
 * Describes a Parcelable banner with exact, maximum and minimum width and height, an iamount value
 * and a list of MIME strings.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImpBanner(
    val w: Int,
    val h: Int,
    val wmax: Int,
    val wmin: Int,
    val hmax: Int,
    val hmin: Int,
    val iamount: Int,
    val mimes: MutableList<String>
) : Parcelable {
    /**
     * Defaults set every number to zero and give each instance its own new, empty mimes list.
     */
    constructor() : this(0, 0, 0, 0, 0, 0, 0, mutableListOf())
}
