/*
 * Holds one warning record as immutable values; being a data class, it gets value equality, copy
 * and toString.
 */
package com.pribevan.mvp.news_title

data class warnList(
    val content: String,
    val iconUrl: String,
    val id: Int,
    val level: String,
    val sarea: String,
    val scxTime: String,
    val sds: String,
    val sdw: String,
    val sfbTime: String,
    val sort: Int,
    val videoUrl: String,
    val yjName: String
)
