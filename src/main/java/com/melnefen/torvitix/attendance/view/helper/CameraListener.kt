package com.melnefen.torvitix.attendance.view.helper

import android.hardware.camera2.CameraDevice
import android.util.Size

/**
 * Callbacks for the camera lifecycle. onPreview receives the raw frame bytes for each preview
 * frame delivered.
 */
interface CameraListener {
    /**
     * 相机打开时触发
     *
     * @param cameraId      打开摄像头的 Id
     * @param displayOrientation 相机预览数据的旋转角。该角度为相机成像方向相对于设备自然方向的顺时针角度
     * @param isMirror      是否镜像显示
     */
    fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    )

    /**
     * 预览数据回调
     *
     * @param data 预览数据
     */
    fun onPreview(data: ByteArray)

    /**
     * 相机关闭时触发
     */
    fun onCameraClosed()

    /**
     * 相机出现异常时触发
     *
     * @param e 相机相关异常
     */
    fun onCameraError(e: Exception)
}
