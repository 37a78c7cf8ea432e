/*
 * Carries web share data: banner, description, link, title and poster strings.
 */
package com.app.bean.shared

import java.util.ArrayList

data class WebShareBean(
    val banner: String,
    val desc: String,
    val link: String,
    val title: String,
    val posters: ArrayList<String>
)
