/*
 * Click listener for one option row. For Options.粉丝 and Options.关注 it reads a route string from
 * resources and jumps to it, passing userId and userName as Bundle extras. Every other option
 * leaves the click without effect.
 */
package com.melnefen.torvitix.djh.activity

import android.os.Bundle
import android.view.View

import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.utils.DjhConstants
import com.pribevan.mvp.utils.JumpUtils

/**
 * Description: 个人资料选项卡中点击相应选项的监听器
 *
 * @see DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder
 */
class DjhPersonalDetailActivityDjhPersonalHomeOptionViewHolderBindViewClosure3 internal constructor(
    private val property: DjhConstants.Options,
    private val holder: DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder,
    private val userId: Int,
    private val userName: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (property) {
            DjhConstants.Options.粉丝 -> {
                // The holder serves only as a source of context, through its item view, which both
                // resolves the route resource and starts the jump.
                JumpUtils.activityJump(holder.itemView.context, holder.itemView.context.resources.getString(R.string.personal_fans_path), Bundle().apply {
                    putInt("userId", userId)
                    putString("userName", userName)
                })
            }
            // Same extras as the branch above, so both targets receive the keys userId and
            // userName.
            DjhConstants.Options.关注 -> {
                JumpUtils.activityJump(holder.itemView.context, holder.itemView.context.resources.getString(R.string.personal_follow_path), Bundle().apply {
                    putInt("userId", userId)
                    putString("userName", userName)
                })
            }
            else -> {
            }
        }
    }
}
