package com.melnefen.torvitix.djh.bean

/**
 * 圈子关注点击
 */
data class CircleJoinBean(val circle_id:Int,val isJoin:Boolean)
