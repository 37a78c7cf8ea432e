/*
 * Reads and writes two video-playback switches through SPUtil_MMKV under fixed keys, and opens the
 * system notification screen for this app.
 */
package com.lorvivan.base.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.pribevan.mvp.utils.SPUtil_MMKV

/**
 * 设置页的开关：非 Wi-Fi 下自动播放视频、竖视频连播；打开系统通知设置
 */
object SettingConfigUtils {

    /**
     * Renaming a key sends stored choices back to the getter defaults.
     */
    private const val KEY_NON_WIFI_AUTO_PLAY = "setting_non_wifi_auto_play"
    private const val KEY_VERTICAL_VIDEO_CONTINUOUS_PLAY = "setting_vertical_video_continuous_play"

    //非WiFi环境下视频自动播放，默认关
    @JvmStatic
    fun isNonWifiAutoPlay(): Boolean = SPUtil_MMKV.get().getBoolean(KEY_NON_WIFI_AUTO_PLAY, false)

    @JvmStatic
    fun setNonWifiAutoPlay(on: Boolean) {
        SPUtil_MMKV.get().put(KEY_NON_WIFI_AUTO_PLAY, on)
    }

    //竖视频连播，默认开
    @JvmStatic
    fun isVerticalVideoContinuousPlay(): Boolean = SPUtil_MMKV.get().getBoolean(KEY_VERTICAL_VIDEO_CONTINUOUS_PLAY, true)

    @JvmStatic
    fun setVerticalVideoContinuousPlay(on: Boolean) {
        SPUtil_MMKV.get().put(KEY_VERTICAL_VIDEO_CONTINUOUS_PLAY, on)
    }

    /**
     * 打开本应用的系统通知设置
     */
    @JvmStatic
    fun openPushSetting(context: Context) {
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        // From API 26 the package goes in the documented Settings.EXTRA_APP_PACKAGE extra; older
        // releases get the package name and uid under these plain keys.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // Needed because the context passed in may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no activity handles the action, ActivityNotFoundException reaches the caller.
        context.startActivity(intent)
    }
}
