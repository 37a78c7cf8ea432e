/*
 * Tracks one image's local path and server url. Equality and hashing use only these two locations,
 * so uploadType never affects them.
 */
package com.tormenix.xsb_richEditText.models

class UploadImageBean {

    // 本地路径
    var path: String? = null
    // 服务器路径
    var url: String? = null
    var uploadType = 0 // 上传的来源

    /**
     * Prefers the local path and falls back to the server url when no path is set, giving null
     * when neither is set.
     */
    fun getImageUrl(): String? {
        return path ?: url
    }

    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UploadImageBean

        if (path != other.path) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }



}
