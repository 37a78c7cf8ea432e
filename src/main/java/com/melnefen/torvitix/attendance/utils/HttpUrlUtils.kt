package com.melnefen.torvitix.attendance.utils

import com.melnefen.torvitix.attendance.http.HttpUrls

/**
 * The user's own lists that UserUtils keeps in sync, relative to the drake-net host that
 * NetInitConfig sets: the users this user has blocked and the circles this user has joined.
 */
object HttpUrlUtils {
    const val userBlackListUrl = HttpUrls.users + "/black"
    const val circleJoinUrl = HttpUrls.circles + "/joins"
}
