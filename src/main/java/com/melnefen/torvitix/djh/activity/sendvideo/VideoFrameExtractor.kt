package com.melnefen.torvitix.djh.activity.sendvideo

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * Reads single frames of a video (a file path or a content uri) with MediaMetadataRetriever.
 * exact takes the frame nearest the asked time; otherwise the nearest key frame, which is faster.
 * The retriever stays open so callers can read the video's metadata too.
 */
class VideoFrameExtractor(context: Context, uri: Uri, private val exact: Boolean) {

    fun interface Callback {
        fun onFrameAvailable(bitmap: Bitmap, index: Int)
    }

    val retriever = MediaMetadataRetriever()
    private var index = 0

    init {
        try {
            if (uri.scheme == null || uri.scheme == "file") {
                retriever.setDataSource(uri.path)
            } else {
                retriever.setDataSource(context, uri)
            }
        } catch (e: Exception) {
            retriever.release()
            throw e
        }
    }

    /**
     * The frame at timeSec seconds; a frame that can't be read calls nothing.
     */
    fun extractFrames(timeSec: Double, callback: Callback) {
        frameAt((timeSec * 1000_000).toLong(), callback)
    }

    /**
     * The frame at timeMs milliseconds.
     */
    fun e(timeMs: Long, callback: Callback) {
        frameAt(timeMs * 1000, callback)
    }

    private fun frameAt(timeUs: Long, callback: Callback) {
        val option = if (exact) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        val bitmap = retriever.getFrameAtTime(timeUs, option) ?: return
        callback.onFrameAvailable(bitmap, index++)
    }

    fun release() {
        retriever.release()
    }
}
