/*
 * One method that reports the like state chosen in the like area.
 */
package com.tormenix.xsb_richEditText.widget

/**
 * 详情点赞区点击回调
 */
interface ForumDetailCallback {
    fun onClickLike(isLike: Boolean)
}
