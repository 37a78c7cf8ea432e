/*
 * Parcelable holding an auction int and a list of Deal entries, both defaulted.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Pmp(
    val auction: Int = 0,
    val deals: MutableList<Deal> = ArrayList()
) : Parcelable
