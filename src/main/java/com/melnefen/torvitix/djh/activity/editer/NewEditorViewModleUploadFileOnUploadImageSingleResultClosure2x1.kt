/*
 * Publishes the result of one uploaded image as a Success state holding UploadData. The path is
 * the response's image URL and the cache path is its original file path; both are null when the
 * response is null. Type 1 goes to converBitmap with progress 100; any other type goes to
 * complessBitmap.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import kotlinx.coroutines.CoroutineScope

class NewEditorViewModleUploadFileOnUploadImageSingleResultClosure2x1(
    val type: Int,
    val viewModel: NewEditorViewModle,
    val response: UploadFileResponse?,
    val uploadFile: NewEditorViewModleUploadFileClosure2,
    val imglist: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(s: CoroutineScope) {
        if (type == 1){
            viewModel.converBitmap.emit(
                BaseViewModel.StateController.Success(
                    UploadData(
                        100f,
                        upType = type,
                        path = response?.imgUrl,
                        cachePath = response?.originalFilePath
                    )
                )
            )
        }else{
            viewModel.complessBitmap.emit(
                BaseViewModel.StateController.Success(
                    UploadData(
                        if (uploadFile.uploadCount == imglist.size) 100f else uploadFile.uploadCount.toFloat(),
                        imglist.size,
                        path = response?.imgUrl,
                        cachePath = response?.originalFilePath
                    )
                )
            )
        }
    }

}
