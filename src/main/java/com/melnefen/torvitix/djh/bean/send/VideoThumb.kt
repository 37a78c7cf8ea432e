/*
 * Builds video thumbnails for a ViewModel in two ways. getVideoThumb registers a TXVideoEditer and
 * its video info on the shared TCVideoEditerWrapper singleton, asks for a strip of 40 scaled-down
 * frames, and pushes each bitmap into mFlowAll. getTimeMusThumb grabs one frame at a given time
 * through a VideoFrameExtractor kept per path and pushes it into mFlowOne. release, also run from
 * onCleared, cancels and frees the editer held by the wrapper, then clears the wrapper.
 */
package com.melnefen.torvitix.djh.bean.send

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.melnefen.torvitix.attendance.utils.FileUtils
import com.melnefen.torvitix.djh.activity.sendvideo.VideoFrameExtractor
import com.melnefen.torvitix.djh.activity.sendvideo.VideoThumbBaseViewModel
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerWrapper
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader
import kotlinx.coroutines.launch

/**
 * 描述:     视频剪辑  获取视频缩略图
 */
class VideoThumb : VideoThumbBaseViewModel() {

    private var frameExtractor: VideoFrameExtractor? = null
    private var framePath: String? = null

    override fun getVideoThumb(path: String, activity: FragmentActivity) {
        val editer = TXVideoEditer(activity)
        editer.setVideoPath(path)
        TCVideoEditerWrapper.getInstance().setEditer(editer)

        // The width and height read below come from this info once it is stored on the wrapper, so
        // it must be set first.
        val txVideoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path)
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(txVideoInfo)

        val thumbnail = TXVideoEditConstants.TXThumbnail()
        val width = TCVideoEditerWrapper.getInstance().txVideoInfo.width
        val height = TCVideoEditerWrapper.getInstance().txVideoInfo.height
        //按视频分辨率决定缩略图缩小的倍数
        var ratio = 5
        // Later checks override earlier ones, so the largest matching threshold wins. For example,
        // 3840x2160 gets 10 and yields 384x216 thumbnails, while 1280x720 keeps 5 and yields
        // 256x144.
        if (width >= 1920 || height >= 1920) ratio = 7
        if (width >= 2160 || height >= 2160) ratio = 10
        if (width >= 4320 || height >= 4320) ratio = 14
        thumbnail.count = 40
        thumbnail.width =
            TCVideoEditerWrapper.getInstance().txVideoInfo.width / ratio
        thumbnail.height =
            TCVideoEditerWrapper.getInstance().txVideoInfo.height / ratio
        editer.setThumbnail(thumbnail)
        // emit is a suspending call, so each bitmap is sent from a coroutine in the activity's
        // lifecycleScope.
        editer.setThumbnailListener { index, timeMs, bitmap ->
            activity.lifecycleScope.launch {
                mFlowAll.emit(bitmap)
            }
        }
        // The thumbnail settings and listener must be in place before this starts the processing
        // that fires the callbacks.
        editer.processVideo()
    }

    /**
     * 获取某一时间点的视频帧
     */
    override fun getTimeMusThumb(time: Long, path: String, activity: FragmentActivity) {
        // The extractor is reused for the same path and rebuilt when the path changes.
        if (frameExtractor == null || framePath != path) {
            val uri: Uri = Uri.parse(path)
            // The old extractor is released before a new one replaces it.
            frameExtractor?.release()
            frameExtractor = VideoFrameExtractor(activity, uri, true)
            framePath = path
        }
        frameExtractor?.apply {
            //e方法是  设置获取的某一帧的时间
            e(time) { bitmap, index ->
                activity.lifecycleScope.launch {
                    mFlowOne.emit(bitmap)
                }
            }

        }
    }

    override fun release() {
        val editer = TCVideoEditerWrapper.getInstance().editer
        if (editer != null) {
            FileUtils.a(editer.videoProcessPath)
            editer.cancel()
            editer.release()
        }
        // The wrapper is cleared even when no editer was set.
        TCVideoEditerWrapper.getInstance().clear()
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
