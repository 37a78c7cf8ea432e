/*
 * Holds the top navigation settings: a colour string, a show flag and the list of tabs.
 */
package com.pribevan.mvp.news_title

import java.util.ArrayList

data class newtTopNav(
    val color: String,
    val show: Int,
    val list: ArrayList<NewsTitleTabBean>
)
