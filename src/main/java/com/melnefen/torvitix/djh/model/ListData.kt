/*
 * Groups a url, a page index and a list of ColunmNewsListBean items; equals, hashCode and copy
 * come from data class.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean

data class ListData (
        val url: String,
        val pageindex: Int,
        val list: ArrayList<ColunmNewsListBean>
)
