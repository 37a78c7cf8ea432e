/*
 * Opens the short-drama screens through JumpUtils route strings, passing their arguments in a
 * Bundle under fixed keys.
 */
package com.lorvivan.utils

import android.content.Context
import android.os.Bundle
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news.R

/**
 * 跳转界面相关
 */
object JumpActivityUtils {

    /**
     * 跳转短剧详情页面
     * @param id 短剧id
     * @param videoUrl 需要播放的播放链接
     * @param currentPosition 当前选中集数下标
     *
     */
    fun jumpToShortDramaDetailActivity(
        context: Context,
        id: String?,
        videoUrl: String? = "",
        currentPosition : Int = 0
    ) {
        val bundle = Bundle()
        // Every value goes in as a String: with the defaults, the URL is "" and position 0 becomes
        // "0", so the receiving side has to parse the position back to a number.
        bundle.putString("id", id)
        bundle.putString("STRING_KEY", videoUrl)
        bundle.putString("POSITION_KEY", currentPosition.toString())
        JumpUtils.activityJump(
            context,
            R.string.JUMP_PATH_SHORT_DRAMA,
            bundle
        )
    }

    /**
     * 跳转短剧历史界面
     * @param isHistory 是否为历史界面
     *
     */
    fun jumpToShortDramaHistoryActivity(
        context: Context,
        isHistory : Boolean
    ) {
        val bundle = Bundle()
        // Only the history flag is passed, and it is kept as a boolean.
        bundle.putBoolean("BOOLEAN_KEY", isHistory)
        JumpUtils.activityJump(
            context,
            R.string.JUMP_PATH_SHORT_DRAMA_HISTORY,
            bundle
        )
    }

}
