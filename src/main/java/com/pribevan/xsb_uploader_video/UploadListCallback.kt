package com.pribevan.xsb_uploader_video

import com.pribevan.xsb_uploader_video.response.SaveAudioResponse

/**
 * Collects the per-file results of AudioUploaderNew.uploadList: each result is passed on and kept
 * in the succeeded (apis) or failed (failApis) list; once every file of mData has reported, the
 * listener hears the end of the list.
 */
class UploadListCallback(
    private val listener: IUploadAudioProgressListener?,
    private val apis: MutableList<SaveAudioResponse>,
    private val failApis: MutableList<SaveAudioResponse>,
    private val mData: List<Pair<String, Long>>
) : IUploadSingleAudioProgressListener {

    override fun onUploadAudioProgress(progress: Long, max: Long, status: Boolean, message: String?) {
        listener?.onUploadAudioProgress(progress, max, status, message)
    }

    override fun onUploadAudioSingleResult(bean: SaveAudioResponse, status: Boolean, message: String, code: Int, isCancel: Boolean) {
        val finished = synchronized(apis) {
            if (status) apis.add(bean) else failApis.add(bean)
            apis.size + failApis.size == mData.size
        }
        listener?.onUploadAudioSingleResult(bean, status, message, code, isCancel)
        if (finished) listener?.onUploadAudioFinish(apis, failApis, failApis.isEmpty())
    }
}
