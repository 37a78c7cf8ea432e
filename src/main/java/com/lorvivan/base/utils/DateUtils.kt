/*
 * Date helpers for a month day-picker and for checking typed dates, all in the device's default
 * time zone. parseDay turns "yyyy-MM" or "yyyy-MM-dd" into a Date or null and feeds getMonthDays,
 * isFutureDate and isDateInvalid, while startOfToday sets the cut-off for a future date.
 */
package com.lorvivan.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：按月的日期列表、日期校验、时间格式化
 */
object DateUtils {

    //年月，例如 2025-07
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM", Locale.CHINA)

    //24小时列表的发布时间
    @JvmField
    val DATE_FORMAT = SimpleDateFormat("HH:mm", Locale.CHINA)

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private fun parseDay(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        // Two or more dashes pick the day pattern; otherwise the month pattern is used, which
        // parses to the month's first day at midnight.
        val format = SimpleDateFormat(if (date.count { it == '-' } >= 2) "yyyy-MM-dd" else "yyyy-MM", Locale.CHINA)
        // Non-lenient, so a day that does not exist, such as the 30th of February, throws instead
        // of rolling over, and the result is null.
        format.isLenient = false
        return try {
            format.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    private fun startOfToday(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 日期（yyyy-MM 或 yyyy-MM-dd）所在月的天：1..当月天数，当月只到今天；前后各加两个 0：
     * 日期条两端的空白格（适配器不显示、不可选中）
     */
    @JvmStatic
    fun getMonthDays(date: String?): ArrayList<Int> {
        val days = ArrayList<Int>()
        // Unparsable or empty input gives an empty list, without the padding zeros.
        val day = parseDay(date) ?: return days
        val calendar = Calendar.getInstance()
        calendar.time = day
        var max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val today = Calendar.getInstance()
        // Year and month must both match today. Example: a past non-leap February gives
        // 0,0,1..28,0,0, which is 32 items; the current month on its 15th gives 0,0,1..15,0,0.
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            max = today.get(Calendar.DAY_OF_MONTH)
        }
        days.add(0)
        days.add(0)
        for (i in 1..max) {
            days.add(i)
        }
        days.add(0)
        days.add(0)
        return days
    }

    /**
     * 日期在今天之后
     */
    @JvmStatic
    fun isFutureDate(date: String?): Boolean {
        val day = parseDay(date) ?: return false
        // True from tomorrow's midnight on: with today the 10th, the 11th is future and the 10th
        // is not; a month string means its first day.
        return day.time >= startOfToday() + DAY_MILLIS
    }

    /**
     * 日期不存在（如 2月30日）或在今天之后
     */
    @JvmStatic
    fun isDateInvalid(date: String?): Boolean {
        return parseDay(date) == null || isFutureDate(date)
    }

    /**
     * 两个时间点相隔的天数
     */
    @JvmStatic
    fun getDaysBetween(startMillis: Long, endMillis: Long): Long {
        // Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (endMillis - startMillis) / DAY_MILLIS
    }

    /**
     * 今天，yyyy-MM-dd
     */
    @JvmStatic
    fun getTodayDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm
     */
    @JvmStatic
    fun formatTime(millis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    @JvmStatic
    fun formatDate(millis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
    }
}
