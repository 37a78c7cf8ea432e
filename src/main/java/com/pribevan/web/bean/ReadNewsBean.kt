/*
 * Holds a news item's title, link and content, each defaulting to empty.
 */
package com.pribevan.web.bean

data class ReadNewsBean(
        val title: String = "",//标题
        val link: String = "",//链接
        val content: String = "",//内容
)
