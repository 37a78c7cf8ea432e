/*
 * Binds one authentication-icon slot of a reply's user. It shows and loads the icon at the slot's
 * index, or hides the slot when no icon exists for it.
 */
package com.tormenix.xsb_richEditText.widget

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditText.models.ReplyData
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

internal class ForumCommentAdapterSetViewDataClosure3(private val data: ReplyData) : (Int, ImageView) -> Unit {
    override fun invoke(index: Int, item: ImageView) {
        // With two icons, slot indices 0 and 1 load images and index 2 or above is hidden, as is
        // every slot when the list is null.
        if (data?.simpleUser?.authenticationIcons==null||index >= data?.simpleUser?.authenticationIcons?.size ?: 0) {
            NewsCommonUtils.setVisibility(item, View.GONE)
        } else { // 没有数据的不填充
            NewsCommonUtils.setVisibility(item, View.VISIBLE)
            Glide.with(item).load(data?.simpleUser?.authenticationIcons?.get(index)).into(item)
        }
    }
}
