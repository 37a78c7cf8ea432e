/*
 * Carries a Parcelable location record with coordinates, a numeric type, country, region, city and
 * llt strings.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Geo(
    val lat: Double,
    val lon: Double,
    val type: Int,
    val country: String,
    val region: String,
    val city: String,
    val llt: String
) : Parcelable {
    /**
     * The no-argument constructor sets zero coordinates and type and empty strings.
     */
    constructor() : this(0.0, 0.0, 0, "", "", "", "")
}
