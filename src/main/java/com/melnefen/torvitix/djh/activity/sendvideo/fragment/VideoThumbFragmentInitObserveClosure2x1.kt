/*
 * Collects bitmaps and makes each emitted one the fragment's selected frame, storing it in
 * selectBitMap and displaying it in img1.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class VideoThumbFragmentInitObserveClosure2x1(private val fragment: VideoThumbFragment) :
    FlowCollector<Bitmap> {
    override suspend fun emit(bitmap: Bitmap) {
        fragment.selectBitMap = bitmap
        fragment._binding.img1.setImageBitmap(bitmap)
    }
}
