package com.pribevan.xsb_uploader_video

import com.pribevan.xsb_uploader_video.response.SaveAudioResponse

/**
 * Hears a list upload of AudioUploaderNew: each file, then the end of the list with the succeeded
 * and failed results (status is true when none failed).
 */
interface IUploadAudioProgressListener : IUploadSingleAudioProgressListener {
    fun onUploadAudioFinish(successList: MutableList<SaveAudioResponse>?, failList: MutableList<SaveAudioResponse>?, status: Boolean)
}
