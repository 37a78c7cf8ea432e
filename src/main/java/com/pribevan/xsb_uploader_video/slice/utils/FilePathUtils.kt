/*
 * Turns a Uri into a local file path, a display name or a size. getFilePathByUri splits on scheme,
 * then on the document provider's authority, and most branches end in getDataColumn, which reads
 * the _data column. Unresolved cases yield an empty string, which getFilePathByUriNotEmpty swaps
 * for a caller default. Every query goes through one lazily fetched resolver from the application
 * instance, not through the passed context, and filExists is simply getFileSize above zero.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.core.net.toFile

import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * 获取Uri对应的文件真实地址
 */
object FilePathUtils {
    /**
     * Resolved on first use, so the application instance must exist before any content query runs.
     */
    private val contentResolver by lazy { XSBCoreApplication.getInstance().contentResolver }

    @SuppressLint("NewApi")
    @JvmStatic
    fun getFilePathByUri(context: Context, uri: Uri): String {
        var filePath = ""
        // 以 file:// 开头的
        if ("file" == uri.scheme)
            // A file Uri already holds the path; a null path gives "", and schemes other than file
            // or content fall through to "" as well.
            filePath =  uri.path?:""
        else if ("content" == uri.scheme) {
            // Document Uris are decoded per provider; any other content Uri is queried directly
            // for its _data column.
            when {
                DocumentsContract.isDocumentUri(
                    context,
                    uri
                ) -> {
                    // A document Uri whose authority matches none of these checks leaves the path
                    // empty.
                    when {
                        isExternalStorageDocument(uri) -> {
                            // Document id "primary:DCIM/a.mp4" becomes the external storage root
                            // plus "/DCIM/a.mp4"; ids on other volumes leave the path empty.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":").toTypedArray()
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                filePath = Environment.getExternalStorageDirectory()
                                    .toString() + "/" + split[1]
                            }
                        }
                        isDownloadsDocument(uri) -> {
                            val id = DocumentsContract.getDocumentId(uri)
                            // A "raw:" id already carries the file path after the prefix; any
                            // other id must parse as a number, or the path is left empty.
                            filePath = if (id.startsWith("raw:")) {
                                id.replaceFirst("raw:", "")
                            } else {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    id.toLongOrNull() ?: return ""
                                )
                                getDataColumn(context, contentUri, null, null)
                            }
                        }
                        isMediaDocument(uri) -> {
                            // An id like "video:1234" picks the video table and looks up row _id
                            // 1234; types other than image, video or audio give "".
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":").toTypedArray()
                            val type = split[0]
                            filePath = when (type) {
                                "image" -> getDataColumn(
                                    context,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "_id=?",
                                    arrayOf(split[1])
                                )
                                "video" -> getDataColumn(
                                    context,
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    "_id=?",
                                    arrayOf(split[1])
                                )
                                "audio" -> getDataColumn(
                                    context,
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    "_id=?",
                                    arrayOf(split[1])
                                )
                                else -> ""
                            }
                        }
                    }
                }
                // content://media/external/images/media/17766
                else ->
                    filePath = getDataColumn(context, uri, null, null)
            }
        }

        return filePath
    }

    @JvmStatic
    fun getFilePathByUriNotEmpty(context: Context,uri: Uri,default: String):String{
        // Empty means unresolved, so any empty result is replaced by the caller's default.
        val result = getFilePathByUri(context, uri)
        return result.takeIf { it.isNotEmpty() } ?: default
    }

    /**
     * 获取数据库表中的 _data 列，即返回Uri对应的文件路径
     * @param context
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    private fun getDataColumn(
        context: Context?,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String {
        var path = ""
        val projection = arrayOf("_data")
        // Any exception from the query or the column lookup is swallowed and leaves the path
        // empty, as does a null or empty cursor.
        runCatching {
            // The cursor is closed by use, and only its first row is read.
            contentResolver.query(uri, projection, selection, selectionArgs, "")?.use { cursor ->
                path = if (cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow("_data")
                    cursor.getString(column_index)
                } else {
                    ""
                }
            }
        }
        return path
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun filExists(uri: Uri): Boolean {
        // Empty files and Uris whose size cannot be read both count as missing.
        return getFileSize(XSBCoreApplication.getInstance(), uri) > 0
    }

    fun getFileName(context: Context, uri: Uri): String {
        var fileName = ""
        // Only file and content schemes yield a name; any other scheme returns "".
        when (uri.scheme) {
            "file" -> {
                fileName = uri.toFile().name
            }
            "content" -> {
                try {
                    // Query errors are printed and leave the name empty; otherwise the first row's
                    // DISPLAY_NAME is used, with null mapped to "".
                    contentResolver.query(uri, null, null, null, null, null)
                        ?.use {
                            it.moveToFirst()
                            fileName =
                                it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: ""
                        }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return fileName
    }

    fun getFileSize(context: Context, uri: Uri): Long {
        var fileSize = 0L
        when (uri.scheme) {
            "file" -> {
                // File.length gives 0 for a file that does not exist.
                fileSize = uri.toFile().length()
            }
            "content" -> {
                fileSize = runCatching {
                    // statSize is read from a read-only descriptor closed by use; a null
                    // descriptor or any failure gives 0, and statSize is -1 when the descriptor is
                    // not a regular file.
                    contentResolver.openFileDescriptor(uri, "r")?.use {
                        it.statSize
                    } ?: 0L
                }.getOrDefault(0L)
            }
        }
        return fileSize
    }
    fun isFileUri(uri: Uri):Boolean{
        return  "file" == uri.scheme
    }
}
