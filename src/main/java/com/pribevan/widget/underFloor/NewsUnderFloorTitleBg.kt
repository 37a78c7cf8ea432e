package com.pribevan.widget.underFloor

/**
 * Exposes title_bg as the image and jump_link_bg as the link for ImageItem users.
 */
data class NewsUnderFloorTitleBg(
    var title_bg: String? = null,
    var jump_link_bg: String? = null,
) :ImageItem{
    override val imageUrl: String?
        get() = title_bg
    override val jumpUrl: String?
        get() = jump_link_bg
}
