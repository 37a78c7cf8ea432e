package com.dravator.client

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

/**
 * Handles the permission request result: cancels the file chooser if any permission
 * was denied, otherwise launches the camera to take a picture.
 */
class CameraPermissionCallback(
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val fragment: AbsBaseFragment,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        // Any single denied permission cancels the chooser, and an empty result map counts as all
        // granted.
        if (result.containsValue(false)) {
            filePathCallback.onReceiveValue(null)
        } else {
            val context = fragment.requireContext()
            val imageUri = FileChooserHelper.createImageFileUri(context)
            val cameraIntent = FileChooserHelper.createImageCaptureIntent(imageUri)
            // The result callback is registered before launching so the captured image URI is
            // known when the camera returns; setting it after launch could miss a fast result.
            fragment.setTakePictureBack(PictureResultCallback(filePathCallback, imageUri))
            fragment.takePictureLauncher.launch(cameraIntent)
        }
    }
}
