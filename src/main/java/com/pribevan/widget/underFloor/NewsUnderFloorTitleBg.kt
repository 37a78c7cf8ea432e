/*
 * Exposes title_bg as the ImageItem image URL and jump_link_bg as its jump URL.
 */
package com.pribevan.widget.underFloor

data class NewsUnderFloorTitleBg(
    var title_bg: String? = null,
    var jump_link_bg: String? = null,
) :ImageItem{
    override fun getImageUrl(): String? = title_bg
    override fun getJumpUrl(): String? = jump_link_bg
}
