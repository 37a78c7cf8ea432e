package com.melnefen.torvitix.attendance.view.helper

import android.hardware.camera2.CameraCaptureSession

/**
 * 向 session 传递 request 的回调
 */
class CameraCaptureCallback : CameraCaptureSession.CaptureCallback()
