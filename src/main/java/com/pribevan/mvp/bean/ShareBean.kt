/*
 * Share content fields, all nullable, with an optional OthersBean list.
 */
package com.pribevan.mvp.bean

data class ShareBean(
    val title: String?,
    val link: String?,
    val logo: String?,
    val description: String?,
    val others: ArrayList<OthersBean>?
)
