/*
 * Runs once compression returns a video path: it creates a thumbnail for that video, then either
 * uploads both files or emits a failure on complessVideo.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 功效：压缩视频回调
 */
internal class NewEditorViewModleComplessVideoClosure2x2(private val modle: NewEditorViewModle) : (String) -> Unit {
    override fun invoke(vpath: String) {
        modle.viewModelScope.launch {
            val deferred = async {
                modle.createThumbnailForVideo(vpath)
            }
            // Awaiting right away makes the thumbnail step finish before any branch below runs.
            val thumbnail = deferred.await()
            if (vpath == null) {
                modle.complessVideo.emit(BaseViewModel.StateController.Error(Throwable("压缩失败")))
            } else if (thumbnail != null) {
                // Thumbnail and video each go in a one-element list, with upload type 1.
                modle.uploadFile(arrayListOf(thumbnail), arrayListOf(vpath), 1)
            } else {
                modle.complessVideo.emit(BaseViewModel.StateController.Error(Throwable("压缩失败")))
            }
        }
    }
}
