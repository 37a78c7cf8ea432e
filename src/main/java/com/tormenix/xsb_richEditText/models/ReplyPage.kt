/*
 * Holds one page of reply records together with the counters that describe paging.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class ReplyPage(
    var current: Int?,
    var pages: Int?,
    var records: ArrayList<ReplyData>?,
    var searchCount: Boolean?,
    var size: Int,
    var total: Int
) : Serializable {
    /**
     * Null counters count as 0, so a page with records but no page total gives false.
     */
    fun hasMore() = !records.isNullOrEmpty() && (current ?: 0) < (pages ?: 0)
}
