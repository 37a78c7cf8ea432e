/*
 * Bundles ids, position, currency and flag fields with nested Pmp, ImpBanner and ImpVideo objects
 * into one Parcelable record.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * There is no no-argument constructor, so callers must supply all eight fields, including the
 * nested objects.
 */
@Keep
@Parcelize
data class Imp(
    val id: Int,
    val pos: Int,
    val bidfloorcur: String,
    val tagid: Int,
    val instl: Int,
    val pmp: Pmp,
    val banner: ImpBanner,
    val video: ImpVideo
) : Parcelable
