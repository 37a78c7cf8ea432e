/*
 * Parcelable wrapper around a nullable list of Bid, so readers must handle null.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Seatbid(
    val bid: MutableList<Bid>?
) : Parcelable
