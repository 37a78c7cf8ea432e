/*
 * Contract for clickable image items; login defaults to not required unless overridden.
 */
package com.pribevan.widget.underFloor

interface ImageItem {
    fun getImageUrl(): String?
    fun getJumpUrl(): String?

    fun needLogin(): Boolean? {
        return false
    }
}
