package com.lorvivan.listen_news.utils

/**
 * Time labels of the listen-news timer.
 */
object StringUtil {
    /** seconds as mm:ss, or h:mm:ss from an hour on; negative counts as 0 */
    @JvmStatic
    fun stringForTime(seconds: Int): String {
        val s = maxOf(seconds, 0)
        val h = s / 3600
        val m = s % 3600 / 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s % 60) else String.format("%02d:%02d", m, s % 60)
    }
}
