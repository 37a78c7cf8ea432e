/*
 * Holds one page of users who liked something; hasMore reports another page only when records
 * exist and current is below pages.
 */
package com.tormenix.xsb_richEditText.models

/**
 * 点赞用户列表返回类
 */
data class ForumLikeListData(
    val current: Int?,
    val pages: Int?,
    var records: List<SimpleUserData>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
){
    fun hasMore(): Boolean {
        return !records.isNullOrEmpty() && current != null && pages != null && current < pages
    }
}
