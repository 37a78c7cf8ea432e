/*
 * Reads the status bar height and lets window content draw under a transparent status bar, with
 * light or dark icons.
 */
package com.lorvivan.base.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：高度、沉浸式、透明
 */
object StatusBarUtil {

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // System resources give the platform's own dimension; the result is 0 when the identifier
        // is absent.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 内容延伸到状态栏下，状态栏透明、浅色图标（深色页面）
     */
    @JvmStatic
    fun setStatusBarImmersive(activity: Activity) {
        val window = activity.window
        // Translucent status must be off and bar backgrounds drawn for statusBarColor to take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Assigning replaces all earlier flags, which also clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * 内容延伸到状态栏下，状态栏透明、深色图标（浅色页面）
     */
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        setStatusBarImmersive(activity)
        // Must follow the call above, which would otherwise reset this flag.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
