/*
 * Connects a web page's file-chooser and geolocation requests to Android permissions, the camera
 * and the content picker. handleFileChooser picks a permission callback from the capture flag and
 * the accept types, and PermissionRequester runs it. Once granted, that callback builds a URI and
 * intent with the create helpers, stores a result handler in the fragment's takePictureBack and
 * launches takePictureLauncher. Every denial, unsupported type or failed result answers the page
 * through cancelFileChooser. For location, the explanation dialog is shown before the request, and
 * LocationPermissionCallback dismisses it when the result arrives.
 */
package com.dravator.client

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.client.ui.fragment.AbsBaseFragment
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import com.dravator.zxing.PermissionApplyInformDialog

import java.io.File

object FileChooserHelper {


    /**
     * PermissionRequester is called whether or not the permissions are already held. The
     * explanation dialog appears only when at least one of fine or coarse location is missing.
     */
    fun requestLocationPermission(
        fragment: AbsBaseFragmentKt,
        origin: String,
        callback: GeolocationPermissionsCallback,
        onRefuse: () -> Unit
    ) {
        // The callback is built first so the dialog can be attached to it before the request
        // starts.
        val locationPermissionCallback = LocationPermissionCallback(callback, origin, onRefuse)

        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        val coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION

        // Explain the request while the location permission is not yet granted
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), fineLocation) !=
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), coarseLocation) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            val dialog = PermissionApplyInformDialog(
                fragment.requireContext(),
                "应用权限使用说明",
                "应用获取您的位置权限用于获取定位信息"
            )
            // The dialog stays open until the permission result arrives and invoke dismisses it.
            locationPermissionCallback.dialog = dialog
            dialog.show()
        }

        PermissionRequester.requestPermissions(fragment, locationPermissionCallback)
    }

    /**
     * Turns the permission result map into an allow or deny answer for one origin. Any denied
     * entry refuses the origin and then runs onRefuse. In both cases the retain argument is false.
     */
    class LocationPermissionCallback(
        private val callback: GeolocationPermissionsCallback,
        private val origin: String,
        private val onRefuse: () -> Unit
    ) : (Map<String, Boolean>) -> Unit {

        /**
         * Stays null when both permissions were already granted, so the dismiss in invoke does
         * nothing.
         */
        var dialog: Dialog? = null

        override fun invoke(result: Map<String, Boolean>) {
            dialog?.dismiss()

            // An empty result map contains no false value, so it is treated as a grant.
            if (result.containsValue(false)) {
                callback.invoke(origin, false, false); onRefuse()
            } else {
                callback.invoke(origin, true, false)
            }
        }
    }

    /**
     * From Q on, the file goes in the app's own Movies directory. Before Q, it goes in a
     * WebTakeImageProvider folder on shared external storage. If getExternalFilesDir returns null,
     * fileDirectory is null and the file is resolved from its name alone.
     */
    fun createVideoFileUri(context: Context): Uri {
        val fileDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
        } else {
            "${Environment.getExternalStorageDirectory()}${File.separator}WebTakeImageProvider${File.separator}"
        }
        val fileDirectory = fileDir?.let { File(it) }
        fileDirectory?.mkdirs()

        // The name comes from the current time in milliseconds, for example video_<millis>.mp4.
        // Two calls in the same millisecond produce the same file.
        val fileName = "video_${System.currentTimeMillis()}.mp4"
        val videoFile = File(fileDirectory, fileName)

        // From N on, the file is exposed as a content URI through a FileProvider whose authority
        // is the package name plus .WebTakeImageProvider. Older versions get a plain file URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.WebTakeImageProvider",
                videoFile
            )
        } else {
            Uri.fromFile(videoFile)
        }
    }

    /**
     * Every branch either starts a permission request or answers the callback with null, so the
     * page always gets a reply. The one exception is an image capture with a null callback, where
     * nothing happens.
     */
    fun handleFileChooser(
        fragment: AbsBaseFragment,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ) {
        if (params != null && params.isCaptureEnabled) {
            if (params.acceptTypes.isNotEmpty()) {
                // Only the first accept type is considered when capture is requested.
                val acceptType = params.acceptTypes[0]
                if (acceptType.isNotEmpty()) {
                    when {
                        acceptType.contains("image") -> {
                            if (callback != null) PermissionRequester.requestPermissions(fragment, CameraPermissionCallback(callback, fragment))
                        }

                        acceptType.contains("video") -> {
                            PermissionRequester.requestPermissions(fragment, VideoCapturePermissionHandler(callback, fragment))
                        }

                        else -> {
                            cancelFileChooser(callback)
                        }
                    }
                } else {
                    cancelFileChooser(callback)
                }
            } else {
                cancelFileChooser(callback)
            }
        } else {
            // Mode 1 is the multiple-selection mode. When params is null, allowMultiple is false
            // and the accept types are null.
            val allowMultiple = params?.mode == 1
            val acceptTypes = params?.acceptTypes

            val cleanedTypes = acceptTypes?.map { it.replace(".", "") }

            // A single image or video type is passed on alone. Any other list is passed whole, and
            // null stays null.
            if (cleanedTypes != null &&
                cleanedTypes.size == 1 &&
                (cleanedTypes[0].contains("image") || cleanedTypes[0].contains("video"))
            ) {
                PermissionRequester.requestPermissions(
                    fragment,
                    FileChooserPermissionHandler(
                        callback,
                        fragment,
                        allowMultiple,
                        arrayOf(cleanedTypes[0])
                    )
                )
            } else {
                PermissionRequester.requestPermissions(
                    fragment,
                    FileChooserPermissionHandler(
                        callback,
                        fragment,
                        allowMultiple,
                        cleanedTypes?.toTypedArray()
                    )
                )
            }
        }
    }

    /**
     * Delivering null tells the page the chooser closed without a file. A null callback is
     * skipped.
     */
    fun cancelFileChooser(callback: ValueCallback<Array<Uri>>?) {
        callback?.onReceiveValue(null)
    }

    /**
     * Both URI grant flags are set so the camera app can write to, and read, the content URI in
     * EXTRA_OUTPUT.
     */
    fun createImageCaptureIntent(uri: Uri?): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    fun createVideoCaptureIntent(uri: Uri?): Intent {
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    fun createGetContentIntent(mimeTypes: Array<String>?, allowMultiple: Boolean): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
    }

    /**
     * Works the same way as createVideoFileUri, but uses the Pictures directory and an
     * img_<millis>.png name.
     */
    fun createImageFileUri(context: Context): Uri {
        val fileDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
        } else {
            "${Environment.getExternalStorageDirectory()}${File.separator}WebTakeImageProvider${File.separator}"
        }
        val fileDirectory = fileDir?.let { File(it) }
        fileDirectory?.mkdirs()

        val fileName = "img_${System.currentTimeMillis()}.png"
        val photoFile = File(fileDirectory, fileName)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.WebTakeImageProvider",
                photoFile
            )
        } else {
            Uri.fromFile(photoFile)
        }
    }
}
