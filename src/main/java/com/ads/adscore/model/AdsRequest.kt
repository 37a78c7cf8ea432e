/*
 * Immutable parcelable request bundling app, device and impression list with id, test, tmax and
 * version values.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdsRequest(
        val app : App,
        val device : Device,
        val id : String,
        val imp : List<Imp>,
        val test : Int,
        val tmax : Int,
        val version : String
) : Parcelable
