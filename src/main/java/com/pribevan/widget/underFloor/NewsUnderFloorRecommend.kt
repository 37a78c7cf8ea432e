package com.pribevan.widget.underFloor

/**
 * One function entrance of the pull-down "second floor" (minus1floor/config
 * function_entrance_list): its title, icon and the link a tap opens.
 */
data class NewsUnderFloorRecommend(
    var title: String? = null,
    var img_url: String? = null,
    var link: String? = null,
)
