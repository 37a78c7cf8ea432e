/*
 * Sketch request listener that reacts only to successful loads. It passes the result's image width
 * and height to an optional callback, while start, cancel and error events do nothing.
 */
package com.melnefen.torvitix.attendance.utils

import com.github.panpf.sketch.request.DisplayRequest
import com.github.panpf.sketch.request.DisplayResult
import com.github.panpf.sketch.request.Listener

class KtFlowDisplayInvokeInlinedAddListenerDefaultClosure3x1(
    private val onSuccess: ((Int, Int) -> Unit)?
) : Listener<DisplayRequest, DisplayResult.Success, DisplayResult.Error> {

    override fun onStart(request: DisplayRequest) = Unit

    override fun onCancel(request: DisplayRequest) = Unit

    override fun onSuccess(request: DisplayRequest, result: DisplayResult.Success) {
        // Width and height come from the result's image info, and when onSuccess is null they are
        // read but go nowhere.
        val imageWidth = result.imageInfo.width
        val imageHeight = result.imageInfo.height
        onSuccess?.invoke(imageWidth, imageHeight)
    }

    override fun onError(request: DisplayRequest, result: DisplayResult.Error) = Unit
}
