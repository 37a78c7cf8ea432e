package com.melnefen.torvitix.djh.bean.music

import java.io.Serializable

/**
 * 描述:     本地音乐文件
 */
class LocalMusicBean(
    val fid: Int,
    val fileName: String,
    val filePath: String,
    val duration: Long,
    val addTime: Long
) : Serializable
