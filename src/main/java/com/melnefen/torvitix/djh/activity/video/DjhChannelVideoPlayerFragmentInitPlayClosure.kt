/*
 * Creates an IjkPlayer whose setOptions sets the "dns_cache_clear" format-category option to 1 on
 * the underlying IjkMediaPlayer, replacing the inherited setOptions body.
 */
package com.melnefen.torvitix.djh.activity.video

import androidx.fragment.app.FragmentActivity
import com.dueeeke.videoplayer.player.IjkPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class DjhChannelVideoPlayerFragmentInitPlayClosure internal constructor(activity: FragmentActivity?) : IjkPlayer(activity) {
    override fun setOptions() {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
    }
}
