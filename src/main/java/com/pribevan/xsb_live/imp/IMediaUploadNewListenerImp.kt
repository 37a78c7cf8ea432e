/*
 * Gives each upload callback of IMediaUploadNewListener an empty body, so a subclass or anonymous
 * object overrides only the events it cares about. Those events are the result of each image or
 * video, the success and failure lists of a batch, a cancellation with its reason and code, video
 * byte progress, and successAll at the end. An event that is not overridden is simply ignored.
 */
package com.pribevan.xsb_live.imp

import com.pribevan.xsb_uploader_media.IMediaUploadNewListener
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_video.bean.UploadedVideo

/**
 * An [IMediaUploadNewListener] whose callbacks do nothing, so a caller overrides only the ones it
 * needs.
 */
open class IMediaUploadNewListenerImp : IMediaUploadNewListener() {
    override fun onUploadImageSingleResult(response: UploadFileResponse?, isSuccess: Boolean, message: String?, code: Int) {}
    override fun onUploadImageSuccess(successList: MutableList<UploadFileResponse>?, failList: MutableList<UploadFileResponse>?) {}
    override fun onUploadImageCanceled(reason: String?, code: Int) {}
    override fun onUploadVideoProgress(totalBytesWritten: Long, totalBytesToBeWritten: Long, isSingleIncrement: Boolean, key: String?) {}
    override fun onUploadVideoSingleResult(response: UploadedVideo?, isSuccess: Boolean, message: String?, code: Int) {}
    override fun onUploadVideoSuccess(successList: MutableList<UploadedVideo>?, failList: MutableList<UploadedVideo>?) {}
    override fun onUploadVideoCanceled(reason: String?, code: Int) {}
    /**
     * The end of the whole upload does nothing unless a subclass overrides it.
     */
    override fun successAll() {}
}
