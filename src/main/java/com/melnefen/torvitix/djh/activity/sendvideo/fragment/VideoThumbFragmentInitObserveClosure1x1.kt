/*
 * Collects emitted bitmaps and inserts each into the fragment's thumbnail adapter three positions
 * before its current end.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class VideoThumbFragmentInitObserveClosure1x1(private val fragment: VideoThumbFragment) :
    FlowCollector<Bitmap> {
    override suspend fun emit(bitmap: Bitmap) {
        // Only when the adapter holds exactly six items does the bitmap also become selectBitMap
        // and show in img1; it is then inserted at index 3.
        if (fragment.adapter.itemCount == 6) {
            fragment.mMediaPlayer?.seekTo(1)
            fragment._binding.img1.setImageBitmap(bitmap)
            fragment.selectBitMap = bitmap
        }
        fragment.adapter.addData(fragment.adapter.itemCount - 3, bitmap)

    }
}
