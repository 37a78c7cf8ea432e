package com.melnefen.torvitix.djh.bean.send

import java.io.Serializable

/**
 * 描述:     发布页已选的圈子或话题一行: type 1 是圈子, 2 是话题
 */
class TempSelectCircleBean : Serializable {
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
}
