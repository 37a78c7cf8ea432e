/*
 * Forwards a permission result map unchanged to a CameraPermissionCallback.
 */
package com.dravator.client

class ImagePermissionResultForwarder(
    private val delegate: CameraPermissionCallback
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) = delegate.invoke(result)
}
