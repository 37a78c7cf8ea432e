/*
 * Opens the user's medal link when a medal icon is tapped, jumping from a Fragment, or from an
 * Activity passed as a Context. Any other host, including null, does nothing, and the link always
 * comes from userData, not from the url argument.
 */
package com.tormenix.xsb_richEditText.widget

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.pribevan.mvp.utils.JumpUtils

internal class ForumDetailContentViewCompanionSetUserMedalBeanClosure1x1(private val fragmentOrActivity: Any?, private val userData: SimpleUserData) : (ImageView, String?) -> Unit {
    override fun invoke(view: ImageView, url: String?) {
        when (fragmentOrActivity) {
            is Fragment -> {
                JumpUtils.activityJump(fragmentOrActivity, userData.medalHrefUrl)
            }
            is Activity -> {
                JumpUtils.activityJump(fragmentOrActivity as Context, userData.medalHrefUrl)
            }
        }
    }
}
