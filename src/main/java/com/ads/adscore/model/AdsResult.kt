/*
 * Parcelable ad result; every field is nullable, so callers must handle any of them being absent.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdsResult(
        val bidid: String?,
        val id: String?,
        val seatbid: List<Seatbid>?,
        val nbr: Int?
) : Parcelable
