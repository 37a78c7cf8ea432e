package com.melnefen.torvitix.djh.bean.send

import java.io.Serializable

/**
 * 描述:     选择的图片
 */
class PictureData(
    val fileName: String,
    val filePath: String
) : Serializable
