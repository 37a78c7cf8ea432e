/*
 * Parcelable holder of width, height, minimum and maximum duration, and mime strings, with every
 * field defaulted.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImpVideo(
    val w: Int = 0,
    val h: Int = 0,
    val minduration: Int = 0,
    val maxduration: Int = 0,
    val mimes: MutableList<String> = ArrayList()
) : Parcelable
