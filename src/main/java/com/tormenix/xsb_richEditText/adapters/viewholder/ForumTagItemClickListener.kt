/*
 * Receives taps on a tag item and on its delete control, with position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

/**
 * 标签条目点击：点标签、点删除
 */
interface ForumTagItemClickListener {
    fun onClickItem(data: Any, position: Int)
    fun onClickItemDelete(data: Any, position: Int)
}
