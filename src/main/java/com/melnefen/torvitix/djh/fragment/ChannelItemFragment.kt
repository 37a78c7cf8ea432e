package com.melnefen.torvitix.djh.fragment

/**
 * Storage key names shared across the fragment package.
 */
const val lite_video_dyna_first_id: String = "lite_video_dyna_first_id"
//动向记录缓存
const val dynamic_see_time: String = "dynamic_see_time"
