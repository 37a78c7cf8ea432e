package com.pribevan.xsb_uploader_video

import com.pribevan.xsb_uploader_video.response.SaveAudioResponse

/**
 * Hears one audio file of AudioUploaderNew: its progress and its result (isCancel tells a cancelled
 * upload from a failed one).
 */
interface IUploadSingleAudioProgressListener {
    fun onUploadAudioProgress(progress: Long, max: Long, status: Boolean, message: String?)

    fun onUploadAudioSingleResult(bean: SaveAudioResponse, status: Boolean, message: String, code: Int, isCancel: Boolean)
}
