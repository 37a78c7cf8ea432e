package com.lorvivan.tvlive.ui

import com.pribevan.utils.LogUtils

/**
 * Debug log of the live screens (the task countdowns of [CommonLiveViewModel]).
 */
internal fun logDebug(msg: String) {
    LogUtils.logDebugLong(msg)
}
