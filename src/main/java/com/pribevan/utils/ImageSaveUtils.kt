/*
 * Creates file paths for new photos and videos, and makes a finished file visible in the device's
 * media library.
 */
package com.pribevan.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拍照/录像的文件，以及保存后通知相册
 */
class ImageSaveUtils {
    companion object {
        /**
         * 新建拍摄文件：type 0 图片（.jpg），1 视频（.mp4）；isPublic 为 true 时放在公共相册目录
         */
        @Throws(java.io.IOException::class)
        fun createImageFile(context: Context, type: Int, isPublic: Boolean): File {
            // Any type other than 1 is treated as an image.
            val dirType = if (type == 1) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            val dir = if (isPublic) {
                // getExternalFilesDir is the app's own external directory. It returns null when
                // external storage is unavailable, and the app's internal files directory is used
                // instead.
                context.getExternalFilesDir(dirType) ?: File(context.filesDir, dirType)
            } else {
                File(context.cacheDir, dirType)
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The millisecond timestamp keeps names apart, but two calls within the same
            // millisecond get the same name. Only the path is returned; the file itself is not
            // created here.
            val time = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
            return File(dir, (if (type == 1) "VID_" else "IMG_") + time + if (type == 1) ".mp4" else ".jpg")
        }

        /**
         * 把保存好的文件登记到媒体库，相册里可以看到
         */
        fun notifyImages(context: Context, file: File, fileName: String) {
            // The file name, not the file's contents, decides between video and image and also
            // becomes the display name.
            val isVideo = fileName.endsWith(".mp4", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
                val uri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // From Android Q on, a new media store entry is created and the file's bytes are
                // copied into it; the source file stays where it is. If insert returns null, the
                // method returns without copying anything.
                val target = context.contentResolver.insert(uri, values) ?: return
                context.contentResolver.openOutputStream(target)?.use { out ->
                    file.inputStream().use { it.copyTo(out) }
                }
            } else {
                @Suppress("DEPRECATION")
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }
        }
    }
}
