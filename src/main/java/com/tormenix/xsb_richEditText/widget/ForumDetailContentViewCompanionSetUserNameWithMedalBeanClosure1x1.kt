/*
 * Fills one authentication-icon slot by index: the slot is shown and loaded with Glide when the
 * user has an icon at that index, and hidden otherwise. With two icons, slots 0 and 1 show and
 * slot 2 is gone, while a null list hides every slot.
 */
package com.tormenix.xsb_richEditText.widget

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

internal class ForumDetailContentViewCompanionSetUserNameWithMedalBeanClosure1x1(private val apiSimpleUserVO: SimpleUserData) : (Int, ImageView) -> Unit {
    override fun invoke(index: Int, view: ImageView) {
        val authenticationIcons = apiSimpleUserVO.authenticationIcons
        if (authenticationIcons != null && index < authenticationIcons.size) {
            NewsCommonUtils.setVisibility(view, View.VISIBLE)
            Glide.with(view).load(authenticationIcons[index]).into(view)
        }
        else {
            NewsCommonUtils.setVisibility(view, View.GONE)
        }
    }
}
