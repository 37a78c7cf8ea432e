/*
 * Extends the video-list view model with two bitmap flows and open thumbnail hooks whose bodies
 * are empty here, so any thumbnail work and emission is left to subclasses.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow

open class VideoThumbBaseViewModel : VideoSelectMainViewModle() {
    val mFlowAll = MutableSharedFlow<Bitmap>()
    val mFlowOne = MutableSharedFlow<Bitmap>()
    open fun getVideoThumb(path: String, activity: FragmentActivity) {
    }

    open fun release() {
    }

    open fun getTimeMusThumb(time: Long, path: String, activity: FragmentActivity) {

    }


}
