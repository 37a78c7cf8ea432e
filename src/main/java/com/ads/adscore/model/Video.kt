/*
 * Parcelable record of url, w, h, type, size and duration; every field has a default.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Video(
    val url: String = "",
    val w:Int = 0,
    val h:Int = 0,
    val type:String = "",
    val size:Int = 0,
    val duration:Int = 0
) : Parcelable
