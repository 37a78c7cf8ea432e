/*
 * File helpers for chunked upload: human-readable sizes, extension and MIME type lookup, and the
 * number of 5 MiB chunks a file splits into.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import android.webkit.MimeTypeMap

import java.io.File
import java.text.DecimalFormat

val FILE_CHUNK_SIZE = 5 * 1024 * 1024
/**
 * 文件大小转换
 */
fun Long.convertFileSizeUnitByByte(): String {
    val MB = (1024 * 1024).toFloat()
    val GB = (1024 * 1024 * 1024).toFloat()
    //当文件小于1M时，大小转换为 K
    if (this < MB) {
        // Long division truncates above 1024 bytes, so 1536 gives "1K"; 1024 bytes or less keep
        // two decimals, for example 512 gives "0.50K".
        return if (this > 1024) {
            (this / 1024).toString() + "K"
        } else String.format("%.2f", this / 1024f).toString() + "K"
    }
    //当文件小于1G时，大小转换为 M
    return if (this < GB) {
        DecimalFormat("0.0").format(this / MB).toString() + "M"
    } else DecimalFormat("0.0").format(this / GB).toString() + "G"
}
/**
 * 获取文件后缀名
 */
fun File.getExtension():String{
    var extension = ""
    val index=name.lastIndexOf('.')
    if(index>=0){
        extension = name.substring(index+1)
    }
    return extension
}
fun File.getMimeType():String{
    var type = "*/*"
    val ext = getExtension()
    if (ext.isNotEmpty()) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?.let { type = it }
    }
    return type
}
/**
 * 获取分片数量
 */
fun File.partCount():Long{
    val size = length()
    // Ceiling division: an 11 MiB file gives (11 + 5 - 1) / 5 = 3 chunks, and an empty file gives
    // 0.
    return (size + FILE_CHUNK_SIZE - 1) / FILE_CHUNK_SIZE
}
