package com.pribevan.web.bean

import java.io.File

/**
 * 拍照选图时预先建好的照片文件：文件名、文件和路径，拍照返回后据此取图
 */
data class SelectImageBean(
        val imageFileName: String?,
        val imageFile: File?,
        val currentPhotoPath: String?,
)
