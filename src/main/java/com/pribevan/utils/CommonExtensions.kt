package com.pribevan.utils

import android.content.Context
import android.util.Log
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * dp转换为像素大小
 */
fun Float.dp(): Int {
    // Uses the application context, so it works without a view or activity at hand.
    return DensityUtil.dip2px(XSBCoreApplication.getInstance(), this)
}

/** The same conversion, read as a property (`10f.dp`) or called on the value (`dp(10f)`). */
val Float.dp: Int get() = dp()

@JvmName("dpOf")
fun dp(value: Float): Int = value.dp()

/**
 * 打印日志
 *
 * @param defaultTag
 * @param defaultLevel
 */
fun Any.log(defaultTag: String = "===xsb===", defaultLevel: Int = Log.DEBUG) {
    // The receiver's toString becomes the message; the default is debug level with a fixed tag.
    LogUtils.logWithLevel(defaultTag, defaultLevel, this.toString())
}

/**
 * 以callback为tag打印日志
 */
fun String.logCallBack() {
    LogUtils.logCallback(this)
}

/**
 * 获取屏幕高度
 * @return  屏幕高度的像素值
 */
fun Context.screenHeight(): Int {
    return DensityUtil.getScreenHeight(this)
}

/**
 * 获取屏幕宽度
 * @return  屏幕宽度的像素值
 */
fun Context.screenWidth(): Int {
    return DensityUtil.getScreenWidth(this)
}

/** The screen width read as a property (`context.screenWidth`). */
val Context.screenWidth: Int get() = screenWidth()

/**
 * Toast
 */
fun String.toast(context: Context = XSBCoreApplication.getInstance()) {
    ToastUtils.showToast(context, this)
}

/** Toast, called as toast(text) */
fun toast(text: String) = text.toast()

/**
 * 顶部Toast
 */
fun String.toastTop(context: Context = XSBCoreApplication.getInstance()) {
    ToastUtils.showTopToast(context, this)
}
