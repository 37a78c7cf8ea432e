/*
 * Small helpers around Context: dp-to-pixel conversion, screen size, and opening this app's system
 * settings page. It also parses colon-separated durations into milliseconds and builds a
 * semicolon-separated user-agent string from the core application's fields and device info. The
 * last two functions delegate to the extensions under their own JVM names.
 */
package com.pribevan.xsb_live.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import java.util.Locale

/**
 * dp转px扩展
 */
fun Context.dp2Px(dp: Float): Float {
    // applyDimension multiplies by the display density, so 16 dp at density 2.0 gives 32f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

fun Context.dp2PxInt(dp: Int): Int {
    // toInt() truncates, so 3 dp at density 1.5 gives 4.5, which becomes 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}

fun Context.gotoSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // A "package" URI pointing at this app's own name opens its details page instead of the
    // general settings list.
    intent.data = Uri.fromParts("package", this.packageName, null)
    startActivity(intent)
}

/**
 * Accepts "h:m:s", "m:s" or "s". For example, "1:02:03" gives (3600 + 120 + 3) * 1000 = 3723000.
 * Null, empty, non-numeric input, or more than three parts all give 0.
 */
fun parseTimeToMillis(timeStr: String?): Long {
    if (timeStr.isNullOrEmpty()) {
        return 0
    }
    try {
        val hour: Long
        val minute: Long
        val second: Long
        // Trailing empty parts are dropped, so "5:" reads as 5 seconds. A leading empty part, as
        // in ":30", fails toLong() and gives 0.
        val temp = timeStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        when {
            temp.size == 3 -> {
                hour = temp[0].toLong()
                minute = temp[1].toLong()
                second = temp[2].toLong()
            }
            temp.size == 2 -> {
                hour = 0
                minute = temp[0].toLong()
                second = temp[1].toLong()
            }
            temp.size == 1 -> {
                hour = 0
                minute = 0
                second = temp[0].toLong()
            }
            else -> {
                return 0
            }
        }
        return (hour * 3600 + minute * 60 + second) * 1000
    } catch (e: NumberFormatException) {
    }

    return 0
}

/**
 * 获取屏幕高度
 */
fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

/**
 * 获取屏幕宽度
 */
fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * Builds appName and appVersion with no separator between them, then deviceId, device name,
 * "Android", OS version, language and channel, joined with ";".
 */
fun userAgent(): String {
    val sb = StringBuffer()
    if (XSBCoreApplication.getInstance().appName != null) {
        sb.append(XSBCoreApplication.getInstance().appName)
    }
    if (XSBCoreApplication.getInstance().appVersion != null) {
        sb.append(XSBCoreApplication.getInstance().appVersion)
        sb.append(";")
    }
    sb.append(MyDeviceInfo.getDeviceId())
    sb.append(";")
    sb.append(MyDeviceInfo.getDeviceName())
    sb.append(";")
    sb.append("Android;")
    sb.append(MyDeviceInfo.getOsVersion())
    sb.append(";")
    if (XSBCoreApplication.getInstance().language != null) {
        // Appends the system default locale's language, but only when the core application's
        // language field is non-null.
        sb.append(Locale.getDefault().language)
        sb.append(";")
    }
    if (!TextUtils.isEmpty(XSBCoreApplication.getInstance().channel)) {
        sb.append(XSBCoreApplication.getInstance().channel)
    }
    var userAgent = sb.toString()
    // Drops the last ";" when the channel is empty, so the string never ends with a separator.
    if (userAgent.endsWith(";")) userAgent = userAgent.substring(0, userAgent.length - 1)
    return userAgent
}

/**
 * The JVM name keeps this from clashing with the extension of the same name, which compiles to the
 * same static (Context, int) signature.
 */
@JvmName("dp2PxIntOf")
fun dp2PxInt(context: Context, dp: Int): Int = context.dp2PxInt(dp)

@JvmName("screenWidthOf")
fun screenWidth(context: Context): Int = context.screenWidth()
