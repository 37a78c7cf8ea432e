/*
 * Maps a file's extension to a MIME type and launches an ACTION_VIEW intent so another app can
 * open the file. The String overload of openFile wraps the path in a File and delegates to the
 * File overload. That overload checks the file exists and builds a content URI through
 * FileProvider above API 23, or a file URI otherwise. It types the intent with
 * getMimeTypeFromFile, which lowercases the extension and looks it up in getMimeMap. Any exception
 * during launch becomes a toast instead of propagating.
 */
package com.pribevan.mvp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pribevan.mvp.R
import com.pribevan.utils.ToastUtils
import java.io.File
import java.util.Locale

/**
 * desc   : 打开文件工具类
 */
fun getMimeMap(key: String): String {
    return when (key) {
        "" -> "*/*"
        ".c" -> "text/plain"
        ".conf" -> "text/plain"
        ".cpp" -> "text/plain"
        ".h" -> "text/plain"
        ".java" -> "text/plain"
        ".log" -> "text/plain"
        ".prop" -> "text/plain"
        ".rc" -> "text/plain"

        ".docm" -> "application/msword"
        ".doc" -> "application/msword"
        ".docx" -> "application/msword"
        ".dot" -> "application/msword"
        ".rtf" -> "application/rtf"

        ".gtar" -> "application/x-gtar"
        ".z" -> "application/x-compress"
        ".gz" -> "application/x-gzip"
        ".tar" -> "application/x-tar"
        ".tgz" -> "application/x-compressed"

        ".jar" -> "application/java-archive"

        ".gif" -> "image/gif"
        ".heif" -> "image/heif"
        ".heic" -> "image/heic"
        ".jpeg" -> "image/jpeg"
        ".jpg" -> "image/jpeg"
        ".jpg2" -> "image/jpg2"
        ".png" -> "image/png"
        ".psd" -> "application/x-photoshop"
        ".svg" -> "image/svg+xml"
        ".svgz" -> "image/xml+svg"
        ".tiff" -> "image/tiff"
        ".webp" -> "image/webp"
        ".ico" -> "image/x-icon"

        ".m3u" -> "audio/x-mpegurl"
        ".m4a" -> "audio/mp4a-latm"
        ".m4b" -> "audio/mp4a-latm"
        ".m4p" -> "audio/mp4a-latm"
        ".m4u" -> "video/vnd.mpegurl"
        ".m4v" -> "video/x-m4v"
        ".mp3" -> "audio/x-mpeg"
        ".mp2" -> "audio/x-mpeg"
        ".mpga" -> "audio/mpeg"
        ".rmvb" -> "audio/x-pn-realaudio"
        ".wav" -> "audio/x-wav"
        ".wma" -> "audio/x-ms-wma"
        ".wmv" -> "video/x-ms-wmv"
        ".ogg" -> "audio/ogg"

        ".3gp" -> "video/3gpp"
        ".asf" -> "video/x-ms-asf"
        ".avi" -> "video/x-msvideo"
        ".flv" -> "video/x-flv"
        ".mov" -> "video/quicktime"
        ".mp4" -> "video/mp4"
        ".mpg4" -> "video/mp4"
        ".mpg" -> "video/mpeg"
        ".mpe" -> "video/mpeg"
        ".mpeg" -> "video/mpeg"
        ".webm" -> "video/webm"

        ".chm" -> "application/x-chm"
        ".xht" -> "application/xhtml+xml"
        ".xhtml" -> "application/xhtml+xml"
        ".html" -> "text/html"
        ".htm" -> "text/html"
        ".js" -> "application/x-javascript"
        ".xml" -> "text/xml"

        ".mpc" -> "application/vnd.mpohun.certificate"

        ".xlsx" -> "application/vnd.ms-excel"
        ".xls" -> "application/vnd.ms-excel"
        ".et" -> "application/kset"

        ".pdf" -> "application/pdf"

        ".pps" -> "application/vnd.ms-powerpoint"
        ".ppt" -> "application/vnd.ms-powerpoint"
        ".pptx" -> "application/vnd.ms-powerpoint"

        ".wps" -> "application/vnd.ms-works"

        ".msg" -> "application/vnd.ms-outlook"
        ".sh" -> "text/plain"

        ".zip" -> "application/zip"
        ".rar" -> "application/x-rar-compressed"
        ".apk" -> "application/vnd.android.package-archive"
        ".class" -> "application/octet-stream"
        ".bin" -> "application/octet-stream"
        ".exe" -> "application/octet-stream"
        ".txt" -> "text/plain"
        ".ksdps" -> "application/ksdps"
        ".kswps" -> "application/kswps"

        else -> "*/*"
    }
}

/**
 * 根据文件的最后面的后缀名 获取mime-type
 */
fun getMimeTypeFromFile(file: File?): String {
    if (file != null) {
        val name = file.name
        // The last dot wins, so "backup.tar.gz" yields ".gz" and maps to application/x-gzip.
        val i = name.lastIndexOf(".")
        // A result of -1 (no dot) or 0 (a name like ".nomedia") is skipped, so such files get the
        // wildcard type.
        if (i > 0) {
            val ext = name.substring(i, name.length)
            // Example: "Report.PDF" has its dot at 6, giving ".PDF", which lowercases to ".pdf"
            // and maps to application/pdf.
            return getMimeMap(ext.lowercase(Locale.getDefault()))
        }
    }
    // Reached for a null file or a name without a usable extension.
    return "*/*"
}

/**
 * 打开文件
 *
 * @param filePath 文件路径
 */
fun openFile(context: Context?, filePath: String?) {
    // A null or empty path returns silently, with no toast.
    if (filePath == null || filePath.isEmpty()) {
        return
    }
    openFile(context, File(filePath))
}

fun openFile(context: Context?, file: File?) {
    // A missing file or null context also returns silently; only launch failures below reach the
    // toast.
    if (file == null || !file.exists()||context==null) {
        return
    }
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        if (Build.VERSION.SDK_INT > 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the package name plus a string resource and must match a
            // FileProvider declared in the manifest, or getUriForFile throws and the catch shows
            // the toast.
            uri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + context.resources.getString(R.string.provider_providerName),
                    file
                )
        } else {
            uri = Uri.fromFile(file)
        }
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, getMimeTypeFromFile(file))
        // If no installed app handles this URI and type, this throws ActivityNotFoundException,
        // which the catch turns into the toast.
        context.startActivity(intent)
    } catch (e: Exception) {
        // Every exception in the block lands here, so a bad provider setup shows the same "format
        // not supported" toast as a missing viewer app.
        ToastUtils.showToast(context,"暂不支持该格式")
    }

}
