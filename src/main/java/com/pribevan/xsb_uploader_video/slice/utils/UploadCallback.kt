/*
 * Upload listener: progress as uploaded against total, then failure or success.
 */
package com.pribevan.xsb_uploader_video.slice.utils

interface UploadCallback {
    fun onProgress(upload:Long,totalSize:Long)
    fun onFailure(errorMsg:String?)
    fun onSuccess()
}
