/*
 * Keeps the title bar's voice icon in step with the player: the selected icon shows while
 * isPlayCurrent reports this post, otherwise the normal one.
 */
package com.tormenix.xsb_richEditText.activities

import cn.torvavel.news.listen.AbsPlayerCallbacks
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicViewHolder

/**
 * 标题条的语音按钮跟着播放器：本帖在播时显示“播放中”图标，否则显示普通图标
 */
class ForumDetailActivityShowTitleVoiceClosure1x1(
    private val forumData: ForumDetailData,
    private val activity: ForumDetailActivity
) : AbsPlayerCallbacks() {
    override fun onPlayState(play: Boolean) {
        activity.rightVoiceIcon?.setImageResource(
            if (NewsNoPicViewHolder.isPlayCurrent(forumData.id)) R.drawable.nav_bar_play_btn_select
            else R.drawable.nav_bar_play_btn_normal
        )
    }

    override fun onIndex(index: Int) {
        // An index change re-runs the same check; the flag passed is not used there.
        onPlayState(false)
    }
}
