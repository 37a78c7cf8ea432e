/*
 * Handles the permission result for the content picker. A denial cancels the chooser. A grant
 * builds a get-content intent from the stored mime types and launches the fragment's shared
 * launcher.
 */
package com.dravator.client

import android.net.Uri

import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

class FileChooserPermissionHandler(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragment: AbsBaseFragment,
    private val allowMultiple: Boolean,
    private val mimeTypes: Array<String>?
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        if (result.containsValue(false)) {
            FileChooserHelper.cancelFileChooser(callback)
        } else {
            val intent = FileChooserHelper.createGetContentIntent(mimeTypes, allowMultiple)
            // The handler must be set before launch so the launcher's result reaches this callback
            // and not a stale one.
            fragment.takePictureBack = FileChooserResultHandler(callback)
            fragment.takePictureLauncher.launch(intent)
        }
    }
}
