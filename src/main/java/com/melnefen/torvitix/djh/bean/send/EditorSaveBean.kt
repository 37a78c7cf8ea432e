package com.melnefen.torvitix.djh.bean.send

/**
 * 描述:     编辑本地保存的数据
 */
data class EditorSaveBean(
    var title:String,
    var content:String
)
