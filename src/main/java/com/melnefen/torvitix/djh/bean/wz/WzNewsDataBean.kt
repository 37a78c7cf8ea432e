/*
 * The article list is nullable and mutable, so readers must handle both null and an empty list.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzNewsDataBean(
    val article_list: ArrayList<WzNewsListBean>?,
)
