/*
 * Carries one bid's creative, link and tracking data as an immutable Parcelable value that can
 * cross Android component boundaries; every field is nullable, so entries that are absent stay
 * null.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class or its members.
 */
@Keep
@Parcelize
data class Bid(
    val adid: String?,
    val clickurl: String?,
    val deeplink: String?,
    val crid: String?,
    val desc: String?,
    val id: String?,
    val images: List<Image>?,
    val mini_program_id: String?,
    val mini_program_path: String?,
    val impid: String?,
    val isdeep: Int?,
    val isdown: Int?,
    val ismin: Int?,
    val logo: Logo?,
    val nurl: String?,
    val price: Int?,
    val title: String?,
    val tracking: List<Tracking>?,
    val video: Video?,
    val ext: Ext?
) : Parcelable
