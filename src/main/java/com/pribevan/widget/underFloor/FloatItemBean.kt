/*
 * Holds one floating item's fields and exposes its image, link and login flag through ImageItem.
 */
package com.pribevan.widget.underFloor

data class FloatItemBean(
    var url: String? = null,
    var relate_id: String? = null,
    var img: String? = null,
    var need_login: Boolean? = false
) : ImageItem {
    override fun getImageUrl(): String? {
        return img
    }

    override fun getJumpUrl(): String? {
        return url
    }

    /**
     * Returns the stored flag unchanged, so it may be null if null was assigned.
     */
    override fun needLogin(): Boolean? {
        return need_login
    }
}
