package com.melnefen.torvitix.djh.bean

/**
 * 圈子关注
 */
data class CircleJoinRequestBean(val ids:List<Int>)
