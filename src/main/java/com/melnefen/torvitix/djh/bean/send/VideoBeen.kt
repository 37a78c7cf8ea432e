package com.melnefen.torvitix.djh.bean.send

import java.io.Serializable

/**
 * 描述:     本地视频文件
 */
class VideoBeen(
    val fid: Int,
    val fileName: String,
    val filePath: String,
    val duration: Long
) : Serializable
