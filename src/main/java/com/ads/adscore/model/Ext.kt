/*
 * Holds three strings as one Parcelable value that can travel between Android components.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class Ext(
    val ext1: String, val ext2: String, val ext3: String
) : Parcelable
