/*
 * Opens one camera through Camera2, streams its preview into a TextureView, and captures JPEG
 * stills into an ImageReader whose bytes go to the listener's onPreview. start() picks the camera
 * and preview size, works out the orientations and creates a handler thread that runs every camera
 * and reader callback, then opens the device. onOpened calls startPreview, which builds a session
 * holding both the preview surface and the reader's surface. takePhoto() needs both cameraDevice
 * and session, so it does nothing until the session is configured. stop() closes session, device
 * and reader, and release() also ends the thread and drops the builder's context, view and
 * listener.
 */
package com.melnefen.torvitix.attendance.view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView

/**
 * Camera2 preview on a TextureView and still capture: takePhoto() delivers the JPEG bytes to
 * CameraListener.onPreview.
 */
class CameraHelper private constructor(private val builder: Builder) {
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var jpegOrientation = 0
    private val listener get() = builder.cameraListener

    @SuppressLint("MissingPermission")
    fun start() {
        // Calling start again while a device is open does nothing. Without a context or a preview
        // view it also returns without any callback.
        if (cameraDevice != null) return
        val context = builder.mContext ?: return
        val view = builder.previewOn ?: return
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val ids = manager.cameraIdList
            // The requested id is used only if the device lists it; otherwise the first listed
            // camera is used. With no camera at all, start returns with no error reported.
            val id = builder.specificCameraId?.takeIf { ids.contains(it) } ?: ids.firstOrNull() ?: return
            val characteristics = manager.getCameraCharacteristics(id)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
            val sizes = map.getOutputSizes(SurfaceTexture::class.java)?.sortedWith(BestSupportedSizeComparator) ?: return
            val want = builder.previewViewSize
            // Takes the first size, in comparator order, whose pixel count fits the wanted view.
            // For example, a want of 1080x1080 (1,166,400 px) skips 1920x1080 (2,073,600) but
            // accepts 1280x720 (921,600). If nothing fits, the last size is used; with no want,
            // the first.
            val previewSize = sizes.firstOrNull { want == null || it.width * it.height <= want.x * want.y } ?: sizes.last()
            val sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val front = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            val degrees = builder.rotation * 90
            // Preview rotation in degrees. For a back camera with sensor 90 and rotation 1:
            // (90-90+360)%360 = 0. For a front camera with sensor 270 and rotation 1:
            // (360-(360%360))%360 = 0. The front formula mirrors the direction.
            val orientation = if (front) (360 - (sensor + degrees) % 360) % 360 else (sensor - degrees + 360) % 360
            // The front JPEG orientation is (sensor+degrees)%360, for example (270+90)%360 = 0. A
            // back camera reuses the preview value. It is fixed here and applied by takePhoto.
            jpegOrientation = if (front) (sensor + degrees) % 360 else orientation
            // Any earlier handler thread is quit before a new one starts, so repeated starts leave
            // only one thread running.
            thread?.quitSafely()
            thread = HandlerThread("CameraHelper").apply { start() }
            handler = Handler(thread!!.looper)
            // The reader matches the preview size and holds up to 2 JPEGs. acquireLatestImage
            // takes the newest one, and use{} closes it so the reader's slots free up again.
            imageReader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.JPEG, 2).apply {
                setOnImageAvailableListener({ reader ->
                    reader.acquireLatestImage()?.use { image ->
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        listener?.onPreview(bytes)
                    }
                }, handler)
            }
            // All StateCallback methods run on the handler thread, so the listener is called off
            // the main thread. onOpened must store the device before startPreview, which reads
            // cameraDevice.
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    listener?.onCameraOpened(camera, id, previewSize, orientation, front)
                    startPreview(view, previewSize)
                }

                // Closing and clearing the device lets a later start() open the camera again.
                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                    listener?.onCameraClosed()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    cameraDevice = null
                    listener?.onCameraError(Exception("camera error $error"))
                }
            }, handler)
        } catch (e: Exception) {
            // Errors from querying characteristics or from openCamera (for example a
            // SecurityException without camera permission) go to onCameraError.
            listener?.onCameraError(e)
        }
    }

    private fun startPreview(view: TextureView, size: Size) {
        // If the TextureView has no surface yet, no session is made and no error is reported. The
        // opened device stays held.
        val texture = view.surfaceTexture ?: return
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val camera = cameraDevice ?: return
        try {
            // The reader's surface joins the session now, so still captures can target it later
            // without reconfiguring.
            camera.createCaptureSession(listOf(surface, imageReader!!.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    try {
                        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                        // The repeating request targets only the preview surface, so the reader
                        // receives images only from takePhoto.
                        request.addTarget(surface)
                        s.setRepeatingRequest(request.build(), CameraCaptureCallback(), handler)
                    } catch (e: Exception) {
                        listener?.onCameraError(e)
                    }
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    listener?.onCameraError(Exception("camera session failed"))
                }
            }, handler)
        } catch (e: Exception) {
            listener?.onCameraError(e)
        }
    }

    /** captures one still; its JPEG bytes come to CameraListener.onPreview */
    fun takePhoto() {
        val camera = cameraDevice ?: return
        val s = session ?: return
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            request.addTarget(imageReader!!.surface)
            request.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
            s.capture(request.build(), CameraCaptureCallback(), handler)
        } catch (e: Exception) {
            listener?.onCameraError(e)
        }
    }

    /**
     * Closes the session before its device, then the reader. onCameraClosed fires even if nothing
     * was open. The thread is kept so start() can run again.
     */
    fun stop() {
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        listener?.onCameraClosed()
    }

    fun release() {
        stop()
        thread?.quitSafely()
        thread = null
        handler = null
        builder.cameraListener = null
        builder.previewOn = null
        builder.mContext = null
    }

    companion object {
        /**
         * The helper keeps this builder and reads its fields in start(). Changes made after
         * build() therefore apply to the next start. rotation counts quarter turns and is
         * multiplied by 90.
         */
        class Builder {
            internal var cameraListener: CameraListener? = null
            internal var specificCameraId: String? = null
            internal var mContext: Context? = null
            internal var previewOn: TextureView? = null
            internal var previewViewSize: Point? = null
            internal var rotation: Int = 0

            fun cameraListener(listener: CameraListener) = apply { cameraListener = listener }
            fun specificCameraId(id: String) = apply { specificCameraId = id }
            fun mContext(context: Context) = apply { mContext = context }
            fun previewOn(view: TextureView) = apply { previewOn = view }
            fun previewViewSize(size: Point) = apply { previewViewSize = size }
            fun rotation(rotation: Int) = apply { this.rotation = rotation }
            fun build() = CameraHelper(this)
        }
    }
}
