/*
 * Completes a video capture. On RESULT_OK it delivers the URI created before launch. Any other
 * result code answers the page with null.
 */
package com.dravator.client

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResult

import com.tencent.smtt.sdk.ValueCallback

class VideoCaptureResultHandler(
    private val callback: ValueCallback<Array<Uri>>?,
    private val uri: Uri?
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The stored uri is asserted non-null when the capture succeeds.
            callback?.onReceiveValue(arrayOf(uri!!))
        } else {
            FileChooserHelper.cancelFileChooser(callback)
        }
    }
}
