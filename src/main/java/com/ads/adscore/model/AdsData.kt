/*
 * Holds one ad's text, click and deeplink targets, tracking and media as a Parcelable value that
 * can be passed between Android components; every field has a default, so it can be built with no
 * arguments.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * If adType is not given, it comes from videoUrl: a null or empty videoUrl gives 2, otherwise 4.
 */
@Parcelize
@Keep
data class AdsData(
    val id: String = "",
    val title: String = "",
    val desc: String = "",
    val adId: String? = "",
    val logo: Logo = Logo("", ""),
    val imageUrl: String? = "",
    val clickUrl: String = "",
    val nUrl: String = "",
    val deeplink: String? = "",
    val mini_program_id: String = "",
    val mini_program_path: String = "",
    val isDown: Int = 0,
    val isMin: Int = 0,
    val isDeep: Int = 0,
    val bidId: String = "",
    val crId: String? = "",
    val impId: String = "",
    val videoUrl: String? = "",
    /**
     * video = 4
     * image = 2
     */
    val adType: Int  = if(videoUrl.isNullOrEmpty()) 2 else 4,
    val tracking: List<Tracking>? = null,
    val video: Video? = null,
    val images: List<Image>? = null,
    val ext: Ext? = null,
) : Parcelable
