/*
 * Acts as a frame callback that, when a video frame arrives, reads the video's width, height and
 * rotation from the extractor's retriever. It stores the displayed size as "width" and "height"
 * extras on the activity's intent. It then saves the frame as a JPEG cover in the cache directory
 * and resumes the waiting coroutine with 0.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import com.melnefen.torvitix.attendance.utils.AppUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SendVideoMainActivityFetchDataClosure2x1(
    private val frameExtractor:VideoFrameExtractor,
    private val activity:SendVideoMainActivity,
    private val cont:CancellableContinuation<Int>
):VideoFrameExtractor.Callback{
    override fun onFrameAvailable(bitmap: Bitmap, index: Int) {
        // If a metadata key has no value, the !! throws, and cont is not resumed by this call.
        val width = frameExtractor.retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!
            .toInt()
        val height = frameExtractor.retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!
            .toInt()
        val degress = frameExtractor.retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)!!
            .toInt()
        // a video rotated by 90 or 270 degrees has width and height swapped
        if(degress==90||degress==270){
            // For example, a 1920x1080 video with rotation 90 is stored as width 1080 and height
            // 1920.
            activity.intent.putExtra("width",height)
            activity.intent.putExtra("height",width)
        }else{
            activity.intent.putExtra("width",width)
            activity.intent.putExtra("height",height)
        }
        // The file name is fixed, so each new cover overwrites the previous one.
        activity.mCoverPath = "${activity.cacheDir.path}${File.separator}fid_video.jpeg"
        AppUtils.saveBitmap(bitmap,activity.mCoverPath)
        // Resumes only after saveBitmap returns, so the caller sees mCoverPath set.
        cont.resume(0)
    }
}
