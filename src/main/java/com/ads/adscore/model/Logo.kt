/*
 * Parcelable pair of source and url strings; neither field has a default.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Logo(
    val source: String,
    val url: String
) : Parcelable
