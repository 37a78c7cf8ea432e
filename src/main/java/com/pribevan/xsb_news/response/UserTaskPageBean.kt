/*
 * Holds paging counters and search flags as a data class with all-nullable fields.
 */
package com.pribevan.xsb_news.response

data class UserTaskPageBean(
    var total: Int?, // 0
    var size: Int?, // 999
    var current: Int?, // 1
    var optimize_count_sql: Boolean?, // true
    var search_count: Boolean?, // true
    var pages: Int?, // 0
)
