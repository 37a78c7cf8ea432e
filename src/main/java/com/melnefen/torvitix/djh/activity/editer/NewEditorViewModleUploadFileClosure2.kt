/*
 * Turns media uploader callbacks into view model work. Each single image result bumps uploadCount
 * and then launches a separate block in viewModelScope. That block gets the type, the view model,
 * the response, this listener and imglist. Video progress (for type 1 only) and each video single
 * result are emitted on complessVideo as StateController values wrapping UploadData built from the
 * first compressFile entry. The batch, cancel and successAll callbacks take no action.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener
import com.pribevan.xsb_uploader_video.bean.UploadedVideo
import kotlinx.coroutines.launch

class NewEditorViewModleUploadFileClosure2 internal constructor(
    private val viewModel: NewEditorViewModle,
    private val type: Int,
    private val imglist: ArrayList<String>,
    private val compressFile: List<Any?>
) : IMediaUploadNewListener() {

    /**
     * Counts the single image results received; the launched block is handed this listener, so it
     * can read the count.
     */
    internal var uploadCount = 0

    override fun onUploadImageSuccess(
        successList: List<UploadFileResponse>?,
        failList: List<UploadFileResponse>?
    ) {
    }

    override fun onUploadImageCanceled(message: String?, code: Int) {
    }

    override fun onUploadImageSingleResult(
        response: UploadFileResponse?,
        success: Boolean,
        errorMsg: String?,
        errorCode: Int
    ) {
        // Bumped synchronously in the callback before the block is launched, so the count already
        // includes this result when that block runs.
        uploadCount++
        viewModel.viewModelScope.launch(
            block = NewEditorViewModleUploadFileOnUploadImageSingleResultClosure2x1(
                type, viewModel, response, this, imglist
            )
        )

    }

    override fun onUploadVideoSuccess(
        successList: List<UploadedVideo?>?,
        failList: List<UploadedVideo?>?
    ) {
    }

    override fun onUploadVideoCanceled(message: String?, code: Int) {
    }

    override fun onUploadVideoProgress(
        bytesWritten: Long,
        contentLength: Long,
        isDone: Boolean,
        path: String?
    ) {
        if (type == 1) {
            viewModel.viewModelScope.launch {
                // Upload progress as a whole percentage
                val percent = ((bytesWritten.toDouble() / contentLength) * 100).toInt()
                // The fraction is truncated, so 2,500,000 of 10,000,000 bytes gives 25, sent as
                // 25.0; compressFile must hold at least one entry or the index throws.
                viewModel.complessVideo.emit(
                    BaseViewModel.StateController.Success(
                        UploadData(
                            percent.toFloat(),
                            0,
                            type,
                            null,
                            compressFile[0].toString()
                        )
                    )
                )
            }

        }
    }

    override fun onUploadVideoSingleResult(
        response: UploadedVideo?,
        success: Boolean,
        errorMsg: String?,
        errorCode: Int
    ) {
        // A failed upload is reported as an error with the uploader's message; a finished one as
        // 100 percent with its URL.
        viewModel.viewModelScope.launch {
            if (!success) {
                // A null errorMsg gives a Throwable with no message; the return keeps a failed
                // result from also being reported as 100 percent.
                viewModel.complessVideo.emit(BaseViewModel.StateController.Error(Throwable(errorMsg)))
                return@launch
            }
            viewModel.complessVideo.emit(
                BaseViewModel.StateController.Success(
                    UploadData(
                        100f,
                        0,
                        type,
                        response?.videoUrl,
                        compressFile[0].toString()
                    )
                )
            )
        }
    }

    override fun successAll() {
    }
}
