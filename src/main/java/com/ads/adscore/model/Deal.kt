/*
 * Immutable Parcelable value whose three fields are all non-null, unlike Bid.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep preserves it under code shrinking.
 */
@Keep
@Parcelize
data class Deal(
    val id: String,
    val bidfloor: Int,
    val at: Int
) : Parcelable
