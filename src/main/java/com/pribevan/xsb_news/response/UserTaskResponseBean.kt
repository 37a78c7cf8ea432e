/*
 * Holds one user-task response: a type code, the task list and its paging details.
 */
package com.pribevan.xsb_news.response

data class UserTaskResponseBean(
    var type: Int?,
    var list: MutableList<UserTaskBean>?,
    var page: UserTaskPageBean?
)
