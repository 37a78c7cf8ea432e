/*
 * Implements the ListenNewsPlugin entry points by delegating to the listen-news singletons.
 * Registration goes to XToastHelper, and the broadcast dialog is shown on the top activity.
 * Single-item playback and its listeners go to AudioPlayServiceManager, and cache clearing goes to
 * SharedPreferencesUtil. stopService shuts down both ListenNewsServiceManager and
 * AudioPlayServiceManager.
 */
package com.lorvivan.listen_news

import androidx.fragment.app.FragmentActivity
import com.lorvivan.base.pugin.imp.ListenNewsPlugin
import com.lorvivan.base.pugin.imp.ListenNewsPlugin.OnPlayChangedListener
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.fragment.helper.XToastHelper
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil
import com.pribevan.mvp.utils.AppManager
import com.pribevan.xsb_news_common.bean.NewsBean

class ListenNewsPluginImpl : ListenNewsPlugin {
    override fun registerListenNews(
        activity: FragmentActivity?,
        position: Int,
        refreshDialogData: Boolean,
    ) {
        XToastHelper.getInstance().register(activity, position, refreshDialogData)
    }

    override fun showListenNewsDialog() {
        // A fresh dialog is made on each call, and nothing is shown if the top activity is not a
        // FragmentActivity. The tag carries the current time, so repeated calls are not
        // deduplicated and can stack dialogs.
        val fragment = BroadcastingDialogFragment()
        var frgActivity: FragmentActivity
        val topActivity = AppManager.getAppManager().currentActivity()
        if (topActivity is FragmentActivity) {
            frgActivity = topActivity
            fragment.show(
                frgActivity.supportFragmentManager,
                "broadcast_" + System.currentTimeMillis()
            )
        }
    }

    override fun stopService() {
        ListenNewsServiceManager.getInstance()?.stopService()
        AudioPlayServiceManager.getInstance()?.stopService()
    }

    override fun clearListenNewsCache() {
        SharedPreferencesUtil.getInstance().clear()
    }

    override fun playSingleNewsBean(
        newsBean: Any?,
        isPlayStr: Boolean,
        listener: OnPlayChangedListener?,
    ) {
        // Arguments of any other type are ignored, and their listener is not registered.
        if (newsBean is NewsBean) {
            AudioPlayServiceManager.getInstance()?.play(newsBean, isPlayStr, listener)
        }
    }

    override fun removeSinglePlayChangedListener(listener: OnPlayChangedListener?) {
        AudioPlayServiceManager.getInstance()?.removeChangedListener(listener)
    }

    override fun isSinglePlaying(url: String?): Boolean {
        // A missing manager counts as not playing.
        return AudioPlayServiceManager.getInstance()?.isPlayingUrl(url) == true
    }
}
