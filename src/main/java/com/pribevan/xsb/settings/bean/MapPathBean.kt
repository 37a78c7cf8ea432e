package com.pribevan.xsb.settings.bean

import android.graphics.Path

import com.pribevan.xsb_news_common.widget.CenterBean

/**
 * A drawable region path with its id, its name and its label center.
 */
data class MapPathBean(
    var path: Path,
    var cid: Int,
    var name: String,
    var centerPoints: CenterBean,
)
