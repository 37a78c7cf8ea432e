/*
 * Handles the permission result for video capture. On a grant, it creates the target file URI,
 * builds the capture intent and registers the matching result handler. Then it launches the
 * fragment's shared launcher.
 */
package com.dravator.client

import android.net.Uri

import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

class VideoCapturePermissionHandler(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragment: AbsBaseFragment
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        if (result.containsValue(false)) {
            FileChooserHelper.cancelFileChooser(callback)
        } else {
            val uri = FileChooserHelper.createVideoFileUri(fragment.requireContext())
            val intent = FileChooserHelper.createVideoCaptureIntent(uri)
            // The URI is passed to the result handler because the camera writes to it and does not
            // return it.
            fragment.takePictureBack = VideoCaptureResultHandler(callback, uri)
            fragment.takePictureLauncher.launch(intent)
        }
    }
}
