package com.dravator.client

class VideoPermissionResultForwarder(
    private val delegate: VideoCapturePermissionHandler
) : (Map<String, Boolean>) -> Unit {
    /**
     * Hands the permission map unchanged to the video capture handler.
     */
    override fun invoke(result: Map<String, Boolean>) = delegate.invoke(result)
}
