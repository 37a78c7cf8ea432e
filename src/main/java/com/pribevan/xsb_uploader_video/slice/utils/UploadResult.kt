/*
 * Outcome of an upload: a success flag plus an optional error message.
 */
package com.pribevan.xsb_uploader_video.slice.utils

data class UploadResult(val success:Boolean,val errorMsg:String?)
