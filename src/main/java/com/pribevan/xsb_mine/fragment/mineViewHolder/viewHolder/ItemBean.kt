/*
 * Holds one entry's drawable icon resource, display name and ItemType, all mutable.
 */
package com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder

import androidx.annotation.DrawableRes

internal class ItemBean(
    @DrawableRes var iconRes: Int,
    var name: String,
    var type: ItemType) {

}
