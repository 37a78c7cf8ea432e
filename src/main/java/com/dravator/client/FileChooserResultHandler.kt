/*
 * Converts the picker's activity result into the URI array that the web page's callback expects.
 * It reads either clipData or dataString from the returned intent. A missing intent or missing
 * callback goes to cancelFileChooser.
 */
package com.dravator.client

import android.net.Uri

import androidx.activity.result.ActivityResult

import com.tencent.smtt.sdk.ValueCallback

class FileChooserResultHandler(
    private val callback: ValueCallback<Array<Uri>>?
) : (ActivityResult) -> Unit {

    /**
     * clipData carries multiple picks, so dataString is read only without it. A failure
     * while reading delivers an empty array, not null.
     */
    override fun invoke(result: ActivityResult) {
        // A null data intent, as after backing out of the picker, sends null. With a null
        // callback, cancelFileChooser does nothing.
        if (result.data != null && callback != null) {
            callback.onReceiveValue(
                try {
                    when {
                        result.data!!.clipData == null && result.data!!.dataString != null ->
                            arrayOf(Uri.parse(result.data!!.dataString))

                        // Each clip item gives one URI, so two picked files produce a two-element
                        // array.
                        result.data!!.clipData != null ->
                            Array(result.data!!.clipData!!.itemCount) { i ->
                                result.data!!.clipData!!.getItemAt(i).uri
                            }

                        else -> arrayOf()
                    }
                } catch (e: Exception) {
                    arrayOf()
                }
            )
        } else {
            FileChooserHelper.cancelFileChooser(callback)
        }
    }
}
