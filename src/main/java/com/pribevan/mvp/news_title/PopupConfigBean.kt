/*
 * Holds the data for one popup entry. Every field is nullable, including needLogin.
 */
package com.pribevan.mvp.news_title

data class PopupConfigBean(
    val icon: String?,
    val link: String?,
    val name: String?,
    val needLogin: Boolean?
)
