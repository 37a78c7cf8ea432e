/*
 * Debug-log helper whose message lambda is inlined at each call and always evaluated.
 */
package com.lorvivan.base.utils

import android.util.Log

/**
 * 调试日志；消息只在需要时拼接
 */
inline fun Logd(tag: String, msg: () -> String) {
    Log.d(tag, msg())
}
