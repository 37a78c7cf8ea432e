package com.lorvivan.listen_news.sharepreferences

import android.content.Context
import android.content.SharedPreferences
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * The listen-news settings kept on the device: play speed, the listened seconds not yet reported,
 * the custom stop timer; login is the app's.
 */
class SharedPreferencesUtil private constructor() {
    private val sp: SharedPreferences =
        XSBCoreApplication.getInstance().getSharedPreferences("listen_news", Context.MODE_PRIVATE)

    companion object {
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil {
            return instance ?: SharedPreferencesUtil().also { instance = it }
        }
    }

    fun isLogin(): Boolean = XSBCoreApplication.getInstance().isLogin()

    fun getPlaySpeed(): Float = sp.getFloat("play_speed", 1f)

    fun setPlaySpeed(speed: Float) = sp.edit().putFloat("play_speed", speed).apply()

    fun getListenTimeCount(): Int = sp.getInt("listen_time_count", 0)

    fun setListenTimeCount(seconds: Int) = sp.edit().putInt("listen_time_count", seconds).apply()

    /** the custom stop timer: seconds and type (ListenNewsConfig.TINING_SETTING_*) */
    fun setTimingTime(seconds: Int) = sp.edit().putInt("timing_time", seconds).apply()

    fun setTimingType(type: Int) = sp.edit().putInt("timing_type", type).apply()

    fun clear() = sp.edit().clear().apply()
}
