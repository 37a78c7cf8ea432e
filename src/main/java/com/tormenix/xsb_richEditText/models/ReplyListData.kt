/*
 * Wraps one page of replies with paging counters and decides whether another page can be loaded.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class ReplyListData(
    val current: Int?,
    val pages: Int?,
    val records: List<ReplyData>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
) : Serializable {

    fun hasMore(): Boolean {
        // If either counter is missing, any nonempty records list counts as more.
        if(current == null || pages == null) return !records.isNullOrEmpty()
        // Current 2 of 3 pages gives true, and 3 of 3 gives false.
        return !records.isNullOrEmpty() && current < pages
    }
}
