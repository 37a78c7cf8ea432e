/*
 * Declares the plugin contract for a news-listening feature: a caller registers the broadcast
 * service for an activity and a type, can stop it or open its list dialog, and can play one item
 * on its own while a listener follows its state. isSinglePlaying answers by URL whether something
 * is playing, and clearListenNewsCache empties the cached queue. The two nested interfaces carry
 * callbacks back to callers: one for single-item playback and one for events from the service.
 */
package com.lorvivan.base.pugin.imp

import androidx.fragment.app.FragmentActivity
import com.lorvivan.base.pugin.Plugin

/*
********************************************************************
 * ListenNewsService执行所以Service,进度只执行一项Service，多项则缓存
 * ListenNewsDialog执行列表播放和增删列表
 ********************************************************************
* */
interface ListenNewsPlugin : Plugin {
    //注册播报service
    fun registerListenNews(
        activity: FragmentActivity?,
        type: Int,
        refreshDialogData: Boolean = false
    )

    //停止ListenNewsService
    fun stopService()

    //展示ListenNewsDialog
    fun showListenNewsDialog()

    /*****************************************************************
     * 会在ListenNewsService中单独执行
     * 1，isSinglePlaying（）优先调用，频道列表中以此作为播放判断
     *2，其他符合条件的可播放原声频道，playSingleNewsBean()播放，替换并且仅执行该频道
     *3，removeSinglePlayChangedListener（）在页面销毁时调用
    ******************************************************************/

    //单频道播放
    fun playSingleNewsBean(
        newsBean: Any?,
        isPlayStr: Boolean,
        listener: OnPlayChangedListener? = null
    )

    //移除监听，只有最后一个使用的列表移除
    fun removeSinglePlayChangedListener(listener: OnPlayChangedListener?)

    //判断该播放是不是和单频道播放在同一列表，或者当前频道是否在播放
    fun isSinglePlaying(url: String?): Boolean

    //清空播报缓存
    fun clearListenNewsCache()

    /**
     * Passed to playSingleNewsBean and later given to removeSinglePlayChangedListener, so an
     * implementation may keep it between those two calls.
     */
    interface OnPlayChangedListener {
        // Receives a non-null URL together with the new state, so one listener can tell which item
        // changed when several lists share the service.
        fun onPlayChanged(playUrl: String, isPlaying: Boolean)
        fun onStop()
    }

    /**
     * Service-side callbacks; onPlay and onPause give the item only as Any, so each implementation
     * has to cast it to its own bean type.
     */
    interface OnServiceListener {

        /**
         * 播放
         */
        fun onPlay(newsBean: Any, isPlaying: Boolean)

        /**
         * 播放市停止
         */
        fun onStop()

        /**
         * 暂停播放
         */
        fun onPause(newsBean: Any)

        /**
         * 播放下一个
         */
        fun onNext()

        /**
         * 每分钟更新
         */
        fun updateTimeOneMinute()

    }


}
