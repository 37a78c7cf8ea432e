/*
 * Parcelable mapping one event string to a mutable list of url strings.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Tracking(
    val event: String,
    val urls: MutableList<String>
) : Parcelable
