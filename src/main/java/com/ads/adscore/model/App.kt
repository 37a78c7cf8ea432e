/*
 * Parcelable app description whose fields are mutable, so they can be set after creation.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class App(
        var bundle : String,
        var id : String,
        var name : String,
        var ver : String)
    : Parcelable {
    /**
     * The no-argument constructor sets every field to an empty string.
     */
    constructor()
            : this(
            "",
            "",
            "",
            "")
}
