/*
 * Plays one audio URL at a time through a single shared MediaPlayer held in this object. Each play
 * call tears down any previous player, builds a fresh one, wires the prepared, completion and
 * error callbacks, then prepares asynchronously so that playback begins from the prepared
 * callback. onDestroy releases the current player and clears the field, so the next play starts
 * from a null player.
 */
package com.pribevan.xsb_news_common.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.pribevan.utils.LogUtils

object MediaPlayerUtil {
    /**
     * 播放器
     */
    var mediaPlayer: MediaPlayer? = null


    /**
     * 管理器
     */
    var audioManager: AudioManager? = null

    /**
     * 开始播放音频
     */
    fun play(
        context: Context,
        voiceUrl: String?,
        onPreparedListener: MediaPlayer.OnPreparedListener?,
        complete: (MediaPlayer) -> Unit,
        error: (MediaPlayer, Int, Int) -> Boolean
    ) {
        //如果正在播放，则先停止
        // 初始化播放
        var pre = mediaPlayer
        if (pre == null) {
            pre = MediaPlayer()
            mediaPlayer = pre
        } else {
            // Listeners are cleared before release so the old player's callbacks can no longer
            // reach the lambdas of an earlier caller.
            pre.setOnPreparedListener(null)
            pre.setOnCompletionListener(null)
            pre.setOnErrorListener(null)
            pre.reset()
            pre.stop()
            pre.release() //释放资源
            pre = MediaPlayer()
            mediaPlayer = pre
        }

        mediaPlayer?.apply {
            setOnPreparedListener { mp ->
                mp.start()
                LogUtils.m("-----onPreparedListener------>")
                onPreparedListener?.onPrepared(mp)
            }
            setOnCompletionListener { mp ->
                LogUtils.m("-----setOnCompletionListener------>")
                complete(mp)
            }

            setOnErrorListener { mp, what, extra ->
                LogUtils.m("-----setOnErrorListener------>${what}--->${extra}")
                // The player is reset before the caller's handler runs; the handler's Boolean
                // becomes the error listener's return value.
                mp.reset()
                error(mp, what, extra)
            }
            try {
                //播放站点的声音
                setDataSource(voiceUrl)
                prepareAsync()
            } catch (e: Exception) {
                LogUtils.m("----------->" + e.message)
                // If setDataSource or prepareAsync throws, the caller's prepared listener still
                // fires, then the error callback receives the codes 1 and 1.
                onPreparedListener?.onPrepared(mediaPlayer)
                error(mediaPlayer!!, 1, 1)
            }
        }
    }

    /**
     * 在页面退出时，释放资源
     */
    fun onDestroy() {
        //释放资源
        mediaPlayer?.apply {
            stop()    //停止播放
            reset()    //重置多媒体
            release()    //释放多媒体资源
            mediaPlayer = null
        }
    }

}
